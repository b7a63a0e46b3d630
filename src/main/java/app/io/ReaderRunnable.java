package app.io;

import java.io.IOException;

import app.dispatch3.Inner;

import org.apache.commons.io.function.IOIterator;
import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedBufferedReader;

/**
 * reader must be an UncheckedBufferedReader for types 0 and 1 and an IOIterator otherwise. The
 * cast in run throws ClassCastException on a mismatch.
 */
public final class ReaderRunnable implements IORunnable {

	// 0 and 1 act on a buffered reader, otherwise reader is an iterator
	public final int type;
    public final Object reader;

    public ReaderRunnable(Object doesNotExist, int type) {
    	
    	this.type = type;
        reader = doesNotExist;
    }

    @Override
    public void run() throws IOException {
    	switch (type) {
    	case 0:
    		UncheckedBufferedReader.y((UncheckedBufferedReader)this.reader);
            return;
    	case 1:
    		UncheckedBufferedReader.w((UncheckedBufferedReader)this.reader);
            return;
    	default:
            ((IOIterator)this.reader).remove();
        }
    }

    @Override
    public Runnable asRunnable() {
    	// With only a default branch, every type gets the same Runnable.
    	switch (type) {
    	default:
            return Inner.asRunnable(this);
        }
    }
}
