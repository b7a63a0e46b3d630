package buffers;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared state of the image byte copies: the scratch buffer that a copy may reuse, empty until one
 * is put there.
 */
public final class ImageIo {
    public static final AtomicReference bufferRef = new AtomicReference();

    private ImageIo() {
    }
}
