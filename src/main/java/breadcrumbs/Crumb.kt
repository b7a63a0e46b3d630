package breadcrumbs

import java.io.File

/**
 * One step of the folder path shown as breadcrumbs: the folder it stands for.
 */
data class Crumb(val file: File)
