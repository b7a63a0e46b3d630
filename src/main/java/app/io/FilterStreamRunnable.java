package app.io;

import app.dispatch3.Inner;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedFilterInputStream;

/**
 * run dispatches on type between two UncheckedFilterInputStream calls, with 0 taking the first.
 * asRunnable behaves the same for every type.
 */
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
            return Inner.asRunnable(this);
    	default:
            return Inner.asRunnable(this);
    	}
    }

    @Override
    public void run() {
    	switch (type) {
    	case 0:
    		UncheckedFilterInputStream.o(ufis);
    		return;
    	default:
    		UncheckedFilterInputStream.i(ufis);
        }
    }
}
