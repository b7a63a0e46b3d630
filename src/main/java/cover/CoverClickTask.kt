package cover

import code.neon.app.musicplayer.adapter.album.AlbumCoverPagerAdapter.AlbumCoverFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import panel.PanelActivity
import kotlin.coroutines.Continuation

/**
 * A click on the cover page while the now-playing panel is open: it folds the panel back down,
 * on the main thread, if the page is still shown.
 */
class CoverClickTask(val fragment: AlbumCoverFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        (fragment.activity as? PanelActivity)?.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
