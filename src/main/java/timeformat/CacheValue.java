package timeformat;

public interface CacheValue
{
    /**
     * The string argument is the text from the matching format call, as CacheSource passes it.
     */
    String decorate(final DurationHolder p0, final String p1);
    
    String decorateUnrounded(final DurationHolder p0, final String p1);
    
    String format(final DurationHolder p0);
    
    String formatUnrounded(final DurationHolder p0);
}
