package app.media2

/** The track last chosen in the options list, kept for the screens that read the choice. */
class TrackSelection {
    companion object {
        @JvmField
        var selectedTrack: TrackItem? = null
    }
}
