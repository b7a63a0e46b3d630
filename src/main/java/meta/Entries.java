package meta;

/**
 * The value kept under one metadata key; an update reports whether it changed anything.
 */
public final class Entries {
    public String value;

    /** Takes the new value; false when it equals the one held, so nothing needs writing. */
    public synchronized boolean update(String newValue) {
        if (newValue == null ? value == null : newValue.equals(value)) {
            return false;
        }
        value = newValue;
        return true;
    }
}
