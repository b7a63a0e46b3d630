package code.neon.app.musicplayer.model

/**
 * One section of the music home screen: its items, which section it is (also its row's view
 * type) and the string resource of its title.
 */
data class Home(
    val arrayList: List<Any?>,
    val homeSection: Int,
    val titleRes: Int,
)
