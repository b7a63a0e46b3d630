package app.io;

import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.input.BrokenInputStream;
import org.apache.commons.io.input.BrokenReader;
import org.apache.commons.io.output.BrokenOutputStream;
import org.apache.commons.io.output.BrokenWriter;

/**
 * Type 0 goes to BrokenInputStream, 1 to BrokenReader, 2 to BrokenOutputStream, and any other
 * value to BrokenWriter. Each receives err0r unchanged.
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
    	    return BrokenInputStream.a(err0r);
    	case 1:
    	    return BrokenReader.a(err0r);
    	case 2:
    	    return BrokenOutputStream.a(err0r);
    	default:
    		return BrokenWriter.c(err0r);
    	}
    }
}
