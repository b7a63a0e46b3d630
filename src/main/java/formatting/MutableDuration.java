package formatting;

import org.ocpsoft.prettytime.Duration;
import org.ocpsoft.prettytime.TimeUnit;

/**
 * A span of time as CacheSource measures it: a whole count of one unit, signed (negative in the
 * past), and the milliseconds left over.
 */
public final class MutableDuration implements Duration {
    public TimeUnit unit;
    public long quantity;
    public long remainder;

    @Override
    public long getQuantity() {
        return quantity;
    }

    /**
     * The count without its sign, one more when the remainder passes tolerance percent of a unit.
     */
    @Override
    public long getQuantityRounded(int tolerance) {
        long rounded = Math.abs(quantity);
        if (remainder != 0 && Math.abs(remainder * 100.0 / unit.getMillisPerUnit()) > tolerance) {
            rounded++;
        }
        return rounded;
    }

    @Override
    public TimeUnit getUnit() {
        return unit;
    }

    @Override
    public long getDelta() {
        return remainder;
    }

    @Override
    public boolean isInPast() {
        return quantity < 0;
    }

    @Override
    public boolean isInFuture() {
        return !isInPast();
    }
}
