/*
 * Turns clicks on home-screen views into navigation or view-model calls. Each instance is built
 * with one action code and, on click, dispatches on it against the owning HomeFragment. Navigation
 * goes through the fragment's NavController. Destinations opened from the menu also close the menu
 * afterwards, and both profile actions animate the avatar as a shared element.
 */
package app.home.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.musicplayer.tasks.PlaylistTab
import code.neon.app.musicplayer.fragments.home.HomeFragment
import com.rennolix.mp4mp3.videodownloader.R
import strings.StringDecoder

/**
 * One listener is made per clickable view, and its action is fixed at construction, so attaching
 * the same instance to another view repeats the same behaviour.
 */
class HomeClickListener(
    val fragment: HomeFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Inside this block, binding, findNavController, closeMenu and reenterTransition resolve
        // against the fragment, not the listener.
        with(fragment) {
            when (action) {
                ACTION_PROFILE -> {
                    // The avatar view, paired with a transition name, is passed as navigator
                    // extras so the destination can animate it as a shared element; the arguments
                    // and nav options stay null.
                    findNavController().navigate(
                        R.id.user_info_fragment,
                        null,
                        null,
                        FragmentNavigatorExtras(
                            binding.avatar to StringDecoder.decode(-135636545113204L, StringDecoder.table)
                        )
                    )
                }

                ACTION_SUGGESTIONS -> {
                    val libraryViewModel = fragment.libraryViewModel()
                    libraryViewModel.selectTab(PlaylistTab.Suggestions)
                }

                ACTION_SEARCH -> {
                    // Only this branch passes NavOptions, taken from the fragment's
                    // searchArguments(), and it passes no arguments bundle.
                    findNavController().navigate(R.id.action_search, null, searchArguments(), null)
                }

                ACTION_OPEN_PROFILE -> {
                    findNavController().navigate(
                        R.id.user_info_fragment,
                        null,
                        null,
                        FragmentNavigatorExtras(
                            binding.avatar to StringDecoder.decode(-135524875963508L, StringDecoder.table)
                        )
                    )
                    // The navigation matches ACTION_PROFILE, but afterwards the fragment's reenter
                    // transition is cleared, so no reenter transition plays on returning here.
                    reenterTransition = null
                }

                // The three detail-list destinations differ only in the integer stored under a
                // single bundle key: 9 here, 10 for playlists and 8 for the fallback.
                ACTION_FAVORITE -> {
                    findNavController().navigate(
                        R.id.detailListFragment,
                        bundleOf(StringDecoder.decode(-135572120603764L, StringDecoder.table) to 9),
                        null, null
                    )
                    closeMenu()
                }

                ACTION_PLAYLISTS -> {
                    findNavController().navigate(
                        R.id.detailListFragment,
                        bundleOf(StringDecoder.decode(-135593595440244L, StringDecoder.table) to 10), null, null
                    )
                    closeMenu()
                }

                ACTION_NOW_PLAYING -> {
                    val libraryViewModel = fragment.libraryViewModel()
                    libraryViewModel.openNowPlaying()
                }

                else -> {
                    // Any action code outside 0 to 6, such as 7 or -1, lands here and opens the
                    // detail list with 8.
                    findNavController().navigate(
                        R.id.detailListFragment,
                        bundleOf(StringDecoder.decode(-135615070276724L, StringDecoder.table) to 8),
                        null, null
                    )
                    closeMenu()
                }
            }
        }
    }

    /**
     * These codes match the branches above, and no constant exists for the fallback branch.
     */
    private companion object {
        const val ACTION_PROFILE = 0
        const val ACTION_SUGGESTIONS = 1
        const val ACTION_SEARCH = 2
        const val ACTION_OPEN_PROFILE = 3
        const val ACTION_FAVORITE = 4
        const val ACTION_PLAYLISTS = 5
        const val ACTION_NOW_PLAYING = 6
    }
}
