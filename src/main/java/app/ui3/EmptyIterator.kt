package app.ui3

/**
 * The iterator of [EmptyList] and [EmptySet]: it has no element in either direction, and every
 * change through it throws UnsupportedOperationException.
 */
object EmptyIterator : MutableListIterator<Nothing> {
    override fun hasNext(): Boolean = false
    override fun hasPrevious(): Boolean = false
    override fun nextIndex(): Int = 0
    override fun previousIndex(): Int = -1
    override fun next(): Nothing = throw NoSuchElementException()
    override fun previous(): Nothing = throw NoSuchElementException()
    override fun remove() { throw UnsupportedOperationException() }
    override fun set(element: Nothing) { throw UnsupportedOperationException() }
    override fun add(element: Nothing) { throw UnsupportedOperationException() }
}
