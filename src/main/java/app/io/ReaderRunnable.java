/*
 * Performs one action on the object held in reader, chosen by type. Type 0 resets it and 1 closes
 * it as an UncheckedBufferedReader; any other value calls remove on it as an IOIterator.
 */
package app.io;

import java.io.IOException;


import org.apache.commons.io.function.IOIterator;
import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedBufferedReader;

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
    	// The cast happens on each run. A reader whose class does not match type therefore fails
    	// with ClassCastException only when run is called, not at construction.
    	switch (type) {
    	case 0:
    		((UncheckedBufferedReader)this.reader).reset();
            return;
    	case 1:
    		((UncheckedBufferedReader)this.reader).close();
            return;
    	default:
            ((IOIterator)this.reader).remove();
        }
    }

    @Override
    public Runnable asRunnable() {
    	switch (type) {
    	default:
            return IORunnable.super.asRunnable();
        }
    }
}
