/*
 * Reads the holder's value as a Boolean; a null or non-Boolean value makes the cast throw.
 */
package app.media2

internal class ViewModelLambda(private val holder: BooleanHolder) : (() -> Boolean) {
    override fun invoke(): Boolean = holder.holder.value as Boolean
}
