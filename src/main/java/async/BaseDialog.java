package async;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import app.async.CodecNames;

/**
 * A download's data in a plain file: read, written, skipped and positioned through one
 * read-write handle.
 */
public final class BaseDialog extends CodecNames {
    private final RandomAccessFile handle;

    /** Opens the file for reading and writing; a file that can't be opened throws IllegalStateException. */
    public BaseDialog(File file) {
        try {
            this.handle = new RandomAccessFile(file, "rw");
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        return handle.read(buffer, offset, count);
    }

    @Override
    public long skip(long amount) throws IOException {
        long start = handle.getFilePointer();
        long end = Math.min(handle.length(), start + amount);
        handle.seek(end);
        return end - start;
    }

    @Override
    public long remainingBytes() {
        try {
            return Math.max(0L, handle.length() - handle.getFilePointer());
        } catch (IOException e) {
            return 0L;
        }
    }

    @Override
    public void seek(long offset) throws IOException {
        handle.seek(offset);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        handle.write(buffer, offset, count);
    }

    @Override
    public void close() throws IOException {
        handle.close();
    }
}
