/*
 * Always resolves to Size.ORIGINAL; every OriginalSizeResolver equals any other and shares
 * Size.ORIGINAL's hash.
 */
package app.image.size

/** Resolves [Size] as [Size.ORIGINAL] */
class OriginalSizeResolver : SizeResolver {
    override suspend fun size() = Size.ORIGINAL

    override fun equals(other: Any?) = this === other || other is OriginalSizeResolver && Size.ORIGINAL == Size.ORIGINAL

    override fun hashCode() = Size.ORIGINAL.hashCode()
}
