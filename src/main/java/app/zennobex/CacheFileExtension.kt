package app.zennobex

/**
 * The kinds of file that the network cache stores, each with its file extension; a file being
 * written carries the temporary form until it is complete.
 */
enum class CacheFileExtension(@JvmField val extension: String) {
    JSON(".json"),
    ZIP(".zip");

    fun tempExtension(): String = ".temp$extension"
}
