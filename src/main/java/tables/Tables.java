package tables;

/**
 * Shared lookup tables. HomeActionRunnable's modes 0 and 1 read {@link #indices} before they end;
 * nothing fills it, so it stays empty.
 */
public final class Tables {

    public static final int[] indices = new int[0];

    private Tables() {
    }
}
