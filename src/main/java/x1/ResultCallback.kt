package x1

/**
 * Told the result code of an install step, with its data.
 */
interface ResultCallback {
    fun onResultReceived(code: Int, data: Any?)
}
