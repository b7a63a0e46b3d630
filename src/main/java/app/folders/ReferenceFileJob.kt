/*
 * Lists paths for whichever file the shared reference holds when run is called, reporting to
 * onPathsListed.
 */
package app.folders

import code.neon.app.musicplayer.fragments.folder.FoldersFragment

import java.io.File

import kotlin.jvm.internal.Ref

class ReferenceFileJob(private val fragment: FoldersFragment, private val mFile: Ref.ObjectRef<File>) {
    suspend fun run() = fragment.listPaths(mFile.element, FoldersFragment.defaultFileFilter, fragment::onPathsListed)
}
