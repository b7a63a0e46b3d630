/*
 * Wraps a Sink so I/O failures never reach the caller: an IOException from write, flush or close
 * sets hadError and goes to errorHandler instead.
 */
package app.adapter3;

import java.io.EOFException;
import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class FaultHidingSink extends ForwardingSink {
    public final ErrorHandler errorHandler;
    public boolean hadError;

    public FaultHidingSink(Sink sink, ErrorHandler errorHandler) {
        super(sink);
        this.errorHandler = errorHandler;
    }

    @Override
    public final void close() {
        try {
            super.close();
        } catch (IOException e) {
            this.hadError = true;
            this.errorHandler.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.hadError = true;
            this.errorHandler.invoke(e);
        }
    }

    @Override
    public final void write(Buffer buffer, long j) throws EOFException {
        // Once an error has occurred, later writes are dropped, but skipping j bytes still
        // consumes them from the source buffer as a Sink write must, so callers carry on as if the
        // write succeeded.
        if (this.hadError) {
            buffer.skip(j);
            return;
        }
        try {
            super.write(buffer, j);
        } catch (IOException e) {
            this.hadError = true;
            this.errorHandler.invoke(e);
        }
    }
}
