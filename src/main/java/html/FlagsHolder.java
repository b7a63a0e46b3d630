package html;

/**
 * An object that takes a set of flag bits; ActionConsumer's codes 16 to 28 hand it theirs.
 */
public interface FlagsHolder {
    void applyFlags(int flags);
}
