package app.io;

import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.e_2;
import org.apache.commons.io.input.ObservableInputStream;
import org.apache.commons.io.output.FilterCollectionWriter;

/**
 * array must match type: 0 needs byte[], 1 CharSequence, 2 char[], and anything else String.
 * output must be an Observer for 0 and a Writer otherwise. A mismatch throws ClassCastException.
 */
public final class WriteConsumer implements IOConsumer {

	// selects the kind of data in array and the target it is passed to
	public final int type;
    public final int start;
    public final Object array;
    public final int endIndex;

    /**
     * Parameter order is start, endIndex, type, array, which differs from field order. Both
     * indexes reach the target unchanged.
     */
    public WriteConsumer(int start, int endIndex, int type, Object array) {

    	this.type = type;
        this.array = array;
        this.start = start;
        this.endIndex = endIndex;
    }

    @Override
    public void accept(Object output) {
    	switch (type) {
    	case 0:
    	    ObservableInputStream.i((byte[])this.array, this.start, this.endIndex, (ObservableInputStream.Observer)output);
    	    return;
    	case 1:
    		FilterCollectionWriter.i((CharSequence)this.array, this.start, this.endIndex, (Writer)output);
    		return;
    	case 2:
    	    FilterCollectionWriter.y((char[])this.array, this.start, this.endIndex, (Writer)output);
    	    return;
    	default:
    	    FilterCollectionWriter.s((String)this.array, this.start, this.endIndex, (Writer)output);
        }
    }

    /**
     * All branches are identical, so the composed consumer does not depend on type.
     */
    @Override
    public IOConsumer andThen(IOConsumer to) {
    	switch (type) {
    	case 0:
            return e_2.a(this, to);
    	case 1:
    		return e_2.a(this, to);
    	case 2:
    	    return e_2.a(this, to);
    	default:
    	    return e_2.a(this, to);
        }
    }

    @Override
    public Consumer asConsumer() {
    	switch (type) {
        case 0:
    	    return e_2.b(this);
        case 1:
    		return e_2.b(this);
        case 2:
    	    return e_2.b(this);
        default:
    	    return e_2.b(this);
    	}
    }
}
