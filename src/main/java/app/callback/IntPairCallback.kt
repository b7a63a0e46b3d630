package app.callback

/**
 * Receives a changed value together with its maximum, such as the music volume and its top step.
 */
fun interface IntPairCallback {
    fun onChanged(value: Int, max: Int)
}
