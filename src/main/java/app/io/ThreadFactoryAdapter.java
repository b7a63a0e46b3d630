/*
 * Creates a daemon thread for the given Runnable, named commons-io-read-ahead for type 0 and
 * commons-io-tailer for any other value.
 */
package app.io;

import java.util.concurrent.ThreadFactory;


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
			return daemonThread(r, "commons-io-read-ahead");
		default:
		    return daemonThread(r, "commons-io-tailer");
		}
	}

	private static Thread daemonThread(Runnable r, String name) {
		Thread thread = new Thread(r, name);
		// Daemon threads do not keep the JVM running once all non-daemon threads have ended.
		thread.setDaemon(true);
		return thread;
	}
}
