/*
 * Formats a duration to text and decorates that text, with rounded and unrounded variants.
 */
package timeformat;

import org.ocpsoft.prettytime.Duration;

public interface CacheValue
{
    String decorate(final Duration p0, final String p1);
    
    String decorateUnrounded(final Duration p0, final String p1);
    
    String format(final Duration p0);
    
    String formatUnrounded(final Duration p0);
}
