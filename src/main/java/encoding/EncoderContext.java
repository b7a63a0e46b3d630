package encoding;

import java.io.IOException;

/**
 * Takes the fields of the object being encoded, one descriptor at a time.
 */
public interface EncoderContext {
    public EncoderContext add(FieldInfo field, Object value) throws IOException;

    public EncoderContext addLong(FieldInfo field, long value) throws IOException;
}
