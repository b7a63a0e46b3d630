package app.folders

import code.neon.app.musicplayer.fragments.folder.FoldersFragment

import java.io.File
import java.io.FileFilter

import kotlin.jvm.internal.Ref

/**
 * Lists songs in the referenced file's parent using the caller's filter, not the default;
 * parentFile is null when the path has no parent.
 */
class ParentFileFilterJob(private val fragment: FoldersFragment, private val mFile: Ref.ObjectRef<File>, private val fileFilter: FileFilter) {
    // The callback reads the referenced file only once the songs are listed.
    suspend fun run() = FoldersFragment.listSongs(fragment.requireContext(), listOf(mFile.element.parentFile), fileFilter, fragment.fileComparator) { result ->
        fragment.onFilesRead(mFile.element, result)
    }
}
