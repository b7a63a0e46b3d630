package app.io;

import java.util.concurrent.ThreadFactory;

import org.apache.commons.io.input.ReadAheadInputStream;
import org.apache.commons.io.input.Tailer;

/**
 * Type 0 delegates thread creation to ReadAheadInputStream, and any other value to Tailer.Builder.
 */
public final class ThreadFactoryAdapter implements ThreadFactory {

	// 0 creates read-ahead threads, otherwise tailer threads
	public final int type;
	
	public ThreadFactoryAdapter(int type) {
		this.type = type;
	}

	@Override
	public Thread newThread(Runnable r) {
		switch (type) {
		case 0:
			return ReadAheadInputStream.c(r);
		default:
		    return Tailer.Builder.b(r);
		}
	}
}
