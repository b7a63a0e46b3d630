/*
 * An IOConsumer that performs one I/O action chosen by operation. The actions are: deleting a File
 * now or at JVM exit, closing a Closeable or Writer, flushing a Writer, notifying an
 * ObservableInputStream observer, doing nothing, or failing with an argument error. Checked
 * IOExceptions reach the caller rather than being swallowed.
 */
package app.files;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Writer;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;

public final class IoActionConsumer implements IOConsumer {

	/**
	 * Values 8 and above, and negative values, fall to the default branch, which flushes a Writer.
	 */
	public final int operation;

	public IoActionConsumer(int operation){
		this.operation=operation;
	}


	@Override
	public final void accept(Object value) throws IOException {
		switch (operation) {
			// Nothing is deleted now; the path is only registered for removal when the JVM exits.
			case 0 : FileUtils.forceDeleteOnExit((File) value);
				break;
			// Deletes at once, recursing into directories, and throws an IOException if deletion
			// fails.
			case 1 : FileUtils.forceDelete((File) value);
				break;
			case 2 : IOUtils.close((Closeable)(value));
				break;
			case 5 : ((ObservableInputStream.Observer)value).finished();
				break;
			case 6 : ((ObservableInputStream.Observer)value).closed();
				break;
			// Ignores the argument and always throws. The message formats Integer.MAX_VALUE with
			// locale grouping separators.
			case 3 : throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array", Integer.MAX_VALUE));
			// The argument is accepted and discarded.
			case 4: IOConsumer.noop().accept(value);
				break;
			case 7: ((Writer)value).close();
				break;
			default : ((Writer)value).flush();
				break;
		}
	}




	@Override
	public final java.util.function.Consumer asConsumer() {
		switch (operation) {
			case 1: return IOConsumer.super.asConsumer();
			case 0: return IOConsumer.super.asConsumer();
			case 2: return IOConsumer.super.asConsumer();
			case 3: return IOConsumer.super.asConsumer();
			case 4: return IOConsumer.super.asConsumer();
			case 5: return IOConsumer.super.asConsumer();
			case 6: return IOConsumer.super.asConsumer();
			case 7: return IOConsumer.super.asConsumer();
		}
		{
			return IOConsumer.super.asConsumer();
		}
	}
	@Override
	public final IOConsumer andThen(IOConsumer after) {
        switch (operation) {
            default : return IOConsumer.super.andThen(after);
        }
    }


}
