package app.zennobex

/**
 * One callback class for many call sites; kind picks the role and target is the object that role
 * works on: the folder picker activity whose new-folder dialog it serves (kind 17), or the result
 * callback that a delivery is handed on to, read back as [delegate] (kind 5).
 */
class Callback2(@JvmField val target: Any?, @JvmField val kind: Int) {
    val delegate: Any?
        get() = target
}
