/*
 * Passes one stored int, num, to the object that accept receives. When type is 0 it goes as data
 * to an ObservableInputStream.Observer; for any other type it goes as a character to a Writer.
 * andThen and asConsumer use the interface defaults for every type.
 */
package app.io;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;
import org.apache.commons.io.output.FilterCollectionWriter;

public final class ObserverConsumer implements IOConsumer {

    // 0 feeds an observer, otherwise a writer
    public final int type;
    public final int num;

    public ObserverConsumer(int num, int type) {

    	this.type = type;
        this.num = num;
    }

    @Override
    public void accept(Object instance) throws IOException {
    	switch (type) {
    	case 0:
    	    ((ObservableInputStream.Observer)instance).data(this.num);
    	    return;
    	// Writer.write(int) keeps only the low 16 bits. So num 65 writes 'A', and 65601, which is
    	// 65536 + 65, also writes 'A'.
    	default:
    		((Writer)instance).write(this.num);
    	}
    }

    @Override
    public IOConsumer andThen(IOConsumer after) {
    	switch (type) {
    	case 0:
    	    return IOConsumer.super.andThen(after);
    	default:
    		return IOConsumer.super.andThen(after);
    	}
    }

    @Override
    public Consumer asConsumer() {
    	switch (type) {
    	case 0:
    	    return IOConsumer.super.asConsumer();
    	default:
    		return IOConsumer.super.asConsumer();
    	}
    }
}
