package audiocover

/** The cover of a song as an image model: the artwork embedded in its audio file at [filePath]. */
data class AudioFileCover(val filePath: String)
