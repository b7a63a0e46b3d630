package app.options

/** A download's options as MediaManager.toOptions makes them: its count and its mode. */
class DownloadOptions(@JvmField val count: Int, @JvmField val mode: DownloadMode)
