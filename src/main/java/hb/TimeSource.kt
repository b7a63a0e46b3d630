package hb

/**
 * Tells the current time in milliseconds.
 */
interface TimeSource {
    val currentTime: Long
}
