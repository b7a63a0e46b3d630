package app.webintercept

/** A media resource that a page loaded: its address and its type, kept under a key. */
class ResourceEntry {
    @JvmField
    var url: String? = null
    @JvmField
    var type: String? = null
}
