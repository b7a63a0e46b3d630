/*
 * Key type kept apart from ModuleKey, because matching text alone never makes the two equal.
 */
package app.keys;

public final class TypeKey extends TextKey {
    public TypeKey(String src) {
        super(src);
    }
}
