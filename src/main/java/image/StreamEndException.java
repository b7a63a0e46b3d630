package image;

import java.io.IOException;

/**
 * Thrown by a {@link HeaderReader} that reaches the end of its stream before the value it reads.
 */
public final class StreamEndException extends IOException {
}
