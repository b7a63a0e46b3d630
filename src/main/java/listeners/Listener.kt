package listeners

/**
 * Told when it is detached from what it listens to.
 */
interface Listener {
    fun onDetach()
}
