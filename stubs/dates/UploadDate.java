package dates;

import java.time.Instant;

/**
 * Replacement for the NewPipe extractor's upload date (not served here): the moment a comment was
 * posted, as the comment rows show it relative to now.
 */
public final class UploadDate {
    public final Instant instant;

    public UploadDate(Instant instant) {
        this.instant = instant;
    }

    public Instant toInstant() {
        return instant;
    }
}
