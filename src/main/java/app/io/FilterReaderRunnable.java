/*
 * Runs one action on a held UncheckedFilterReader as an IORunnable: type 0 resets the reader and
 * any other value closes it.
 */
package app.io;


import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedFilterReader;

public final class FilterReaderRunnable implements IORunnable {

	// selects which reader operation run performs
	public final int type;
	public final UncheckedFilterReader reader;
	
	public FilterReaderRunnable(UncheckedFilterReader reader, int type) {
		this.type = type;
		this.reader = reader;
	}
	
	@Override
	public Runnable asRunnable() {
		switch (type) {
		case 0:
			return IORunnable.super.asRunnable();
		default:
	        return IORunnable.super.asRunnable();
		}
	}

	@Override
	public void run() {
		switch (type) {
		case 0:
			// Reset returns to the position of an earlier mark on this reader, so a mark has to
			// come before a type 0 run.
			reader.reset();
			return;
		default:
			reader.close();
		}
	}
}
