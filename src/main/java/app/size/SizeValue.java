package app.size;

/**
 * A size: a value and the unit it is given in (see {@link SizeConstants}).
 */
public final class SizeValue {
    public final int value;

    public final int unit;

    public SizeValue(int value, int unit) {
        this.value = value;
        this.unit = unit;
    }
}
