package app.image.size

/** Works out the [Size] that an image request loads at. */
interface SizeResolver {
    suspend fun size(): Size
}
