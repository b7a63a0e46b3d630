/*
 * Lists songs across all the selected files and reports them to onSongsListed under itemId.
 */
package app.folders

import code.neon.app.musicplayer.fragments.folder.FoldersFragment

import java.io.File

class SelectedFilesJob(private val fragment: FoldersFragment, private val files: ArrayList<File>, private val itemId: Int) {
    /**
     * requireContext needs the fragment to be attached when run starts.
     */
    suspend fun run() = FoldersFragment.listSongs(fragment.requireContext(), files, FoldersFragment.defaultFileFilter, fragment.fileComparator) { result ->
        fragment.onSongsListed(itemId, result)
    }
}
