package func

/** Maps a value to a result (the event bus's code filter is one). */
fun interface Mapper<T, R> {
    fun call(t: T): R
}
