/*
 * Filters directory listings. Kind 0 accepts visible entries that are directories or match any of
 * three MIME checks through PreferenceStore.matchesMimeType; any other kind accepts only
 * non-directory files that FoldersFragment.fileFilter also accepts.
 */
package app.folders

import android.webkit.MimeTypeMap
import app.core.PreferenceStore
import code.neon.app.musicplayer.fragments.folder.FoldersFragment
import java.io.File
import java.io.FileFilter
import strings.StringDecoder

internal class FolderFileFilter(private val kind: Int) : FileFilter {
    override fun accept(file: File) = when (kind) {
        0 -> {
            val keys = StringDecoder.keys
            !file.isHidden && (file.isDirectory || PreferenceStore.matchesMimeType(file, StringDecoder.decode(-131977232977012, keys), MimeTypeMap.getSingleton()) || PreferenceStore.matchesMimeType(file, StringDecoder.decode(-132011592715380, keys), MimeTypeMap.getSingleton())
                    || PreferenceStore.matchesMimeType(file, StringDecoder.decode(-132084607159412, keys), MimeTypeMap.getSingleton()))
        }
        else -> !file.isDirectory && FoldersFragment.fileFilter.accept(file)
    }
}
