/*
 * Mutable holder for an Integer that stays null under the no-argument constructor, plus an enabled
 * flag that starts false.
 */
package app.ui3;

public final class NullableIntHolder {
    public Integer value;
    public boolean enabled;


    public NullableIntHolder() {
    }

    public NullableIntHolder(int value) {
        this.value = value;
    }
}
