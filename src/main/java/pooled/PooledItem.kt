package pooled

/**
 * An instance that an ObjectPool keeps for reuse.
 */
interface PooledItem
