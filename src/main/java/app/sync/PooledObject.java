package app.sync;

/**
 * An object that a pooling DelegatingHandler hands out with obtain and takes back with release;
 * the pool keeps at most ten of them for reuse.
 */
public final class PooledObject {
}
