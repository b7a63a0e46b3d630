package item;

import java.time.LocalDateTime;

/**
 * Replacement for the NewPipe extractor's time-ago parser (not served here): the time-ago patterns
 * of one language and the moment that its relative dates are read against. The items that take
 * it read nothing from it here.
 */
public final class ItemContext {
    public final Object patterns;
    public final LocalDateTime now;

    public ItemContext(Object patterns, LocalDateTime now) {
        this.patterns = patterns;
        this.now = now;
    }
}
