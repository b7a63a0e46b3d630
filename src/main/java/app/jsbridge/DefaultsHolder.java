/*
 * Holds one shared BlockListLoader, built at class load with argument 2.
 */
package app.jsbridge;

public abstract class DefaultsHolder {
    public final static BlockListLoader defaultPool;

    static {
        defaultPool = new BlockListLoader(2);
    }

}
