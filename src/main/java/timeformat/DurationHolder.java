package timeformat;

import org.ocpsoft.prettytime.Duration;

/**
 * A span of time in one unit, as a CacheValue formats it.
 */
public interface DurationHolder extends Duration {
}
