package app.options

/** The mode of a download's options; MediaManager.createDefault starts from [DEFAULT]. */
enum class DownloadMode {
    DEFAULT
}
