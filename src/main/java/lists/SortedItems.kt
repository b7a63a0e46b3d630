package lists

/** The file picker's sorted list under the name (with its item type) that the picker's adapter uses. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias SortedItems<T> = listsupport.SortedItems
