package app.backup

/**
 * One file of a backup: where it is read from, and the entry name it gets in the zip.
 */
data class BackupItem(val sourcePath: String, val entryName: String)
