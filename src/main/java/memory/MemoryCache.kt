package memory

import app.media.MediaManager
import app.musicplayer.cache.ImageCache

/**
 * The image loader's memory cache: the strong LRU part, and the weak part that keeps what the LRU
 * evicted while the bitmaps are still alive.
 */
class MemoryCache(val strongCache: ImageCache, val weakCache: MediaManager)
