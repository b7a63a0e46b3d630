package intercept

/** A result that fades in over its placeholder, and whether that placeholder came from the memory cache. */
class CrossfadeParams(val placeholderCached: Boolean) : ImageParams
