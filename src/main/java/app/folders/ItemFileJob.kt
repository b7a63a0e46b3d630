/*
 * Lists songs from one file and reports them to onSongsListed under itemId.
 */
package app.folders

import code.neon.app.musicplayer.fragments.folder.FoldersFragment

import java.io.File

class ItemFileJob(private val fragment: FoldersFragment, private val file: File, private val itemId: Int) {
    /**
     * The file is wrapped in listOf because listSongs takes a list of files.
     */
    suspend fun run() = FoldersFragment.listSongs(fragment.requireContext(), listOf(file), FoldersFragment.defaultFileFilter, fragment.fileComparator) { result ->
        fragment.onSongsListed(itemId, result)
    }
}
