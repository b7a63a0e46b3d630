package encoding;

import java.io.IOException;

/**
 * Writes the fields of one value into an EncoderContext.
 */
public interface ValueEncoder {
    public void encode(Object value, Object context) throws IOException;
}
