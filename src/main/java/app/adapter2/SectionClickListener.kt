package app.adapter2

import android.view.View
import androidx.core.os.bundleOf
import activity.HostActivity
import app.util6.CollectionUtils2 as NavigationHelper
import com.rennolix.mp4mp3.videodownloader.R
import strings.StringDecoder

/**
 * A click on a music home section: opens the detail list of the list [type] (not the section's
 * view type [section]) under the key that the home screen's own detail-list clicks use.
 */
class SectionClickListener(val adapter: ItemsHolder, val section: Int, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        NavigationHelper.findNavigationController(adapter.host as HostActivity)
            .navigate(R.id.detailListFragment, bundleOf(StringDecoder.decode(-135615070276724L, StringDecoder.table) to type))
    }
}
