/*
 * Supplies wall-clock milliseconds from System.currentTimeMillis as a no-argument function.
 */
package app.image2

object CurrentTimeMillisFunction : () -> Long {
    override fun invoke() = System.currentTimeMillis()
}
