package async;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import app.async.CodecNames;

/**
 * A download's data in a storage-framework document: read, written, skipped and positioned
 * through the document's read-write file descriptor.
 */
public final class ExtractorRegistry extends CodecNames {
    private final ParcelFileDescriptor descriptor;
    /** Both channels use the descriptor's one file offset. */
    private final FileChannel channel;
    private final FileChannel output;

    /** Opens the document for reading and writing; one that can't be opened throws IllegalStateException. */
    public ExtractorRegistry(ContentResolver resolver, Uri uri) {
        try {
            this.descriptor = resolver.openFileDescriptor(uri, "rw");
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
        this.channel = new FileInputStream(descriptor.getFileDescriptor()).getChannel();
        this.output = new FileOutputStream(descriptor.getFileDescriptor()).getChannel();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        return channel.read(ByteBuffer.wrap(buffer, offset, count));
    }

    @Override
    public long skip(long amount) throws IOException {
        long start = channel.position();
        long end = Math.min(channel.size(), start + amount);
        channel.position(end);
        return end - start;
    }

    @Override
    public long remainingBytes() {
        try {
            return Math.max(0L, channel.size() - channel.position());
        } catch (IOException e) {
            return 0L;
        }
    }

    @Override
    public void seek(long offset) throws IOException {
        channel.position(offset);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        ByteBuffer data = ByteBuffer.wrap(buffer, offset, count);
        while (data.hasRemaining()) {
            output.write(data);
        }
    }

    @Override
    public void close() throws IOException {
        channel.close();
        output.close();
        descriptor.close();
    }
}
