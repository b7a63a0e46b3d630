/*
 * Asks the fragment to list paths for the given file, handing results to onPathsListed.
 */
package app.folders

import code.neon.app.musicplayer.fragments.folder.FoldersFragment

import java.io.File

class RenameFileJob(private val fragment: FoldersFragment, private val file: File) {
    suspend fun run() = fragment.listPaths(file, FoldersFragment.defaultFileFilter, fragment::onPathsListed)
}
