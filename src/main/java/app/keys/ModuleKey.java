/*
 * Key type whose text passes the shared TextKey validation before it is stored.
 */
package app.keys;

public final class ModuleKey extends TextKey {
    public ModuleKey(String src) {
        super(src);
    }
}
