/*
 * Runs one action on a held UncheckedFilterInputStream as an IORunnable: type 0 resets the stream
 * and any other value closes it. Both asRunnable branches return the interface default.
 */
package app.io;


import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedFilterInputStream;

public final class FilterStreamRunnable implements IORunnable {

	// selects which stream operation run performs
	public final int type;
	public final UncheckedFilterInputStream ufis;
	
	public FilterStreamRunnable(UncheckedFilterInputStream rawResult, int type) {
		this.type = type;
		ufis = rawResult;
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
    		// Reset returns to the position of the last mark on this stream, so a mark has to come
    		// before a type 0 run.
    		ufis.reset();
    		return;
    	default:
    		ufis.close();
        }
    }
}
