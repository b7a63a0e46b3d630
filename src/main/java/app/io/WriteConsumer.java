/*
 * Sends one stored slice of array, bounded by start and endIndex, to the object that accept
 * receives. Type picks both the cast of array and the call. Type 0 hands bytes to an
 * ObservableInputStream.Observer. For a Writer, type 1 appends a CharSequence, 2 writes a char[]
 * and any other value writes a String.
 */
package app.io;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;
import org.apache.commons.io.output.FilterCollectionWriter;

public final class WriteConsumer implements IOConsumer {

	// selects the kind of data in array and the target it is passed to
	public final int type;
    public final int start;
    public final Object array;
    public final int endIndex;

    public WriteConsumer(int start, int endIndex, int type, Object array) {

    	this.type = type;
        this.array = array;
        this.start = start;
        this.endIndex = endIndex;
    }

    @Override
    public void accept(Object output) throws IOException {
    	switch (type) {
    	case 0:
    	    ((ObservableInputStream.Observer)output).data((byte[])this.array, this.start, this.endIndex);
    	    return;
    	// Writer.append treats its third argument as an exclusive end index, while the write calls
    	// in case 2 and the default take it as a length. With start 2 and endIndex 5, append emits
    	// 3 characters and write emits 5.
    	case 1:
    		((Writer)output).append((CharSequence)this.array, this.start, this.endIndex);
    		return;
    	case 2:
    	    ((Writer)output).write((char[])this.array, this.start, this.endIndex);
    	    return;
    	default:
    	    ((Writer)output).write((String)this.array, this.start, this.endIndex);
        }
    }

    @Override
    public IOConsumer andThen(IOConsumer to) {
    	switch (type) {
    	case 0:
            return IOConsumer.super.andThen(to);
    	case 1:
    		return IOConsumer.super.andThen(to);
    	case 2:
    	    return IOConsumer.super.andThen(to);
    	default:
    	    return IOConsumer.super.andThen(to);
        }
    }

    @Override
    public Consumer asConsumer() {
    	switch (type) {
        case 0:
    	    return IOConsumer.super.asConsumer();
        case 1:
    		return IOConsumer.super.asConsumer();
        case 2:
    	    return IOConsumer.super.asConsumer();
        default:
    	    return IOConsumer.super.asConsumer();
    	}
    }
}
