package app.io;

import java.io.IOException;
import java.util.function.Supplier;


/**
 * Type 0 serves BrokenInputStream, 1 BrokenReader, 2 BrokenOutputStream, and any other
 * value BrokenWriter. Each gets err0r unchanged.
 */
public final class BrokenStreamSupplier implements Supplier {

	// selects which broken stream kind is supplied
	public final int type;
    public final IOException err0r;

    public BrokenStreamSupplier(IOException err0r, int type) {

    	this.type = type;
        this.err0r = err0r;
    }

    @Override
    public Object get() {
    	switch (type) {
    	case 0:
    	    return err0r;
    	case 1:
    	    return err0r;
    	case 2:
    	    return err0r;
    	default:
    		return err0r;
    	}
    }
}
