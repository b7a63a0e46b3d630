/*
 * Provides one shared empty list, typed with Nothing so it fits a list of any element type. Reads
 * answer as for zero elements, iteration goes to the shared EmptyIterator, and every mutating
 * method throws UnsupportedOperationException.
 */
package app.ui3

import strings.StringDecoder
import java.io.Serializable
import java.util.RandomAccess

object EmptyList : MutableList<Nothing>, RandomAccess, Serializable {
    override val size: Int get() = 0
    override fun isEmpty(): Boolean = true
    override fun contains(element: Nothing): Boolean = false
    /**
     * True only for an empty argument, since no element here can match.
     */
    override fun containsAll(elements: Collection<Nothing>): Boolean = elements.isEmpty()

    /**
     * Every index, 0 included, is out of range because size is 0; the index is appended to the
     * decoded message.
     */
    override fun get(index: Int): Nothing = throw IndexOutOfBoundsException(StringDecoder.decode(-1687846315822196L, StringDecoder.table) + index + ".")

    override fun indexOf(element: Nothing): Int = -1
    override fun lastIndexOf(element: Nothing): Int = -1

    override fun iterator(): MutableIterator<Nothing> = EmptyIterator
    override fun listIterator(): MutableListIterator<Nothing> = EmptyIterator
    /**
     * Only index 0, the position just past zero elements, is accepted; any other index throws.
     */
    override fun listIterator(index: Int): MutableListIterator<Nothing> {
        if (index != 0) throw IndexOutOfBoundsException(StringDecoder.decode(-1689272244964468L, StringDecoder.table) + index)
        return EmptyIterator
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Nothing> {
        // The only valid range on a zero-length list is 0 to 0, which returns this same object.
        if (fromIndex == 0 && toIndex == 0) return this
        throw IndexOutOfBoundsException(StringDecoder.decode(-1689156280847476L, StringDecoder.table) + fromIndex + StringDecoder.decode(-1689207820455028L, StringDecoder.table) + toIndex)
    }

    /**
     * Equal to any empty List implementation, such as an empty ArrayList, but never to an empty
     * Set.
     */
    override fun equals(other: Any?): Boolean = other is List<*> && other.isEmpty()
    /**
     * Under the java.util.List rule the hash starts at 1 and folds in each element, so an empty
     * list hashes to 1, consistent with equals.
     */
    override fun hashCode(): Int = 1
    override fun toString(): String = StringDecoder.decode(-1689259360062580L, StringDecoder.table)

    // Mutating operations
    override fun add(element: Nothing): Boolean { throw UnsupportedOperationException(StringDecoder.decode(-1686952962624628L, StringDecoder.table)) }
    override fun remove(element: Nothing): Boolean { throw UnsupportedOperationException(StringDecoder.decode(-1688262927649908L, StringDecoder.table)) }
    override fun addAll(elements: Collection<Nothing>): Boolean { throw UnsupportedOperationException(StringDecoder.decode(-1687399639223412L, StringDecoder.table)) }
    override fun addAll(index: Int, elements: Collection<Nothing>): Boolean { throw UnsupportedOperationException(StringDecoder.decode(-1687176300924020L, StringDecoder.table)) }
    override fun removeAll(elements: Collection<Nothing>): Boolean { throw UnsupportedOperationException(StringDecoder.decode(-1688486265949300L, StringDecoder.table)) }
    override fun retainAll(elements: Collection<Nothing>): Boolean { throw UnsupportedOperationException(StringDecoder.decode(-1688709604248692L, StringDecoder.table)) }
    /**
     * Throws even though clearing an empty list would change nothing.
     */
    override fun clear(): Unit { throw UnsupportedOperationException(StringDecoder.decode(-1687622977522804L, StringDecoder.table)) }
    override fun set(index: Int, element: Nothing): Nothing { throw UnsupportedOperationException(StringDecoder.decode(-1688932942548084L, StringDecoder.table)) }
    override fun add(index: Int, element: Nothing): Unit { throw UnsupportedOperationException(StringDecoder.decode(-1686729624325236L, StringDecoder.table)) }
    override fun removeAt(index: Int): Nothing { throw UnsupportedOperationException(StringDecoder.decode(-1688039589350516L, StringDecoder.table)) }
}
