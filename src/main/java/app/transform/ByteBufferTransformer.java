/*
 * A Glide transformer with two behaviours chosen by mode. Mode 0, used by the shared IDENTITY
 * instance, returns the input unchanged. Any other mode treats the input as a GifDrawable and
 * returns its encoded bytes as a BytesResource, reusing the buffer's backing array only when the
 * buffer covers that array whole and copying otherwise.
 */
package app.transform;

import buffers.ByteArrayView;
import buffers.ImageIo;

import com.bumptech.glide.load.Options;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class ByteBufferTransformer implements Transformer {

    public static final ByteBufferTransformer IDENTITY = new ByteBufferTransformer(0);

    public final int mode;

    public ByteBufferTransformer(int mode) {
        this.mode = mode;
    }

    @Override
    public final Resource transform(Resource input, Options options) {
        switch (mode) {
            case 0: {
                return input;
            }
            default: {
                ByteArrayView view;
                final ByteBuffer buffer = ((GifDrawable) input.get()).getBuffer().asReadOnlyBuffer();
                AtomicReference bufferRef = ImageIo.bufferRef;
                if (!buffer.isReadOnly() && buffer.hasArray()) {
                    byte[] backing = buffer.array();
                    int arrayOffset = buffer.arrayOffset();
                    int limit = buffer.limit();
                    view = new ByteArrayView();
                    view.array = backing;
                    view.offset = arrayOffset;
                    view.limit = limit;
                } else {
                    view = null;
                }
                // Reuse needs the bytes to start at index 0 and end at the array's end: offset 0
                // and limit 100 on a 100-byte array returns that array, while offset 4 or limit 96
                // takes the copy path.
                if (view == null || (view.offset != 0) ||
                        view.limit != view.array.length) {
                    final ByteBuffer readOnly = buffer.asReadOnlyBuffer();
                    // Resetting the position to 0 makes the copy hold every byte up to the limit.
                    final byte[] array = new byte[readOnly.limit()];
                    ((Buffer) readOnly).position(0);
                    readOnly.get(array);
                    return new BytesResource(array);
                } else {
                    return new BytesResource(buffer.array());
                }
            }
        }
    }
}
