package app.adapter2

import java.io.File

/**
 * A storage volume that the music folder browser offers (ItemsHolder kind 2): its title and its
 * root folder.
 */
data class StorageItem(
    val title: String,
    val file: File,
)
