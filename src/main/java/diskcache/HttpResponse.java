package diskcache;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * A snapshot of one disk cache entry: an open stream on each of its values, read in order. Closing
 * the snapshot closes every stream.
 */
public final class HttpResponse implements Closeable {
    public final InputStream[] streams;

    public HttpResponse(InputStream[] streams) {
        this.streams = streams;
    }

    @Override
    public void close() {
        for (InputStream stream : streams) {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
                // a stream that fails to close is left; the others are still closed
            }
        }
    }
}
