/*
 * Provides one shared empty set for any element type: reads answer as for zero elements, iteration
 * uses the shared EmptyIterator, and all six mutating methods throw UnsupportedOperationException.
 */
package app.ui3

import strings.StringDecoder
import java.io.Serializable

object EmptySet : MutableSet<Nothing>, Serializable {
    override val size: Int get() = 0
    override fun isEmpty(): Boolean = true
    override fun contains(element: Nothing): Boolean = false
    override fun containsAll(elements: Collection<Nothing>): Boolean = elements.isEmpty()
    override fun iterator(): MutableIterator<Nothing> = EmptyIterator
    /**
     * Equal to any empty Set implementation, but never to EmptyList, which is not a Set.
     */
    override fun equals(other: Any?): Boolean = other is Set<*> && other.isEmpty()
    /**
     * A Set hashes to the sum of its elements' hashes, so an empty set gives 0, unlike an empty
     * list's 1.
     */
    override fun hashCode(): Int = 0
    override fun toString(): String = StringDecoder.decode(-1691552872598644L, StringDecoder.table)

    override fun add(element: Nothing): Boolean { throw UnsupportedOperationException(StringDecoder.decode(-1690212842802292L, StringDecoder.table)) }
    override fun remove(element: Nothing): Boolean { throw UnsupportedOperationException(StringDecoder.decode(-1690882857700468L, StringDecoder.table)) }
    override fun addAll(elements: Collection<Nothing>): Boolean { throw UnsupportedOperationException(StringDecoder.decode(-1690436181101684L, StringDecoder.table)) }
    override fun removeAll(elements: Collection<Nothing>): Boolean { throw UnsupportedOperationException(StringDecoder.decode(-1691106195999860L, StringDecoder.table)) }
    override fun retainAll(elements: Collection<Nothing>): Boolean { throw UnsupportedOperationException(StringDecoder.decode(-1691329534299252L, StringDecoder.table)) }
    /**
     * Throws even here, where clearing would be a no-op.
     */
    override fun clear(): Unit { throw UnsupportedOperationException(StringDecoder.decode(-1690659519401076L, StringDecoder.table)) }
}
