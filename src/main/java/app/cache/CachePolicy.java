/*
 * Three cache policies; their declaration order fixes the ordinals that CachePolicyMapping
 * indexes.
 */
package app.cache;

public enum CachePolicy {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL
}
