package loader

import keys.Keyer
import memory.MemoryCache

/**
 * An image loader as its memory cache reads it: the memory cache, made when first asked for (null
 * when the loader has none), and its components.
 */
class LoaderHolder(val memoryCacheLazy: Lazy<MemoryCache?>, val components: Components) {

    /** The keyers, each beside the class of data that it makes cache keys for. */
    class Components(val keyers: List<Pair<Keyer<*>, Class<*>>>)
}
