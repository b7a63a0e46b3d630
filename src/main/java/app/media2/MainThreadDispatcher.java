/*
 * Posts delivery and flush tasks to the main thread through a single lazily created Handler, and
 * posts nothing once closed is set. Every method synchronizes on the instance, so the closed
 * check, handler creation and post cannot interleave across threads.
 */
package app.media2;

import android.os.Handler;
import android.os.Looper;

import tasks.DeliveryTask;
import app.dispatch2.DelayedTask;
import app.util.CountedKey;
import app.core2.RequestWrapper;

import java.util.ArrayList;
import java.util.Map;

public final class MainThreadDispatcher
{
	public final RequestWrapper callback;
	public final ArrayList<?> pending;
	public final Map<?, ?> entries;
	public Handler handler;
	public boolean closed;

	public MainThreadDispatcher(final ArrayList<?> pending, final Map<?, ?> entries, final RequestWrapper callback) {
		this.callback = callback;
		this.pending = pending;
		this.entries = entries;
	}

	// Lazily creates a handler bound to the main looper
	public synchronized Handler getHandler() {
		if(this.handler == null)
			this.handler = new Handler(Looper.getMainLooper());

		return this.handler;
	}

	/**
	 * Each call posts a new DeliveryTask carrying this dispatcher and the key; the main looper
	 * runs posted tasks in order.
	 */
	public synchronized void dispatch(final CountedKey key) {
		if(!this.closed)
			this.getHandler().post(new DeliveryTask(this, key, 15, false));
	}

	public synchronized boolean isClosed() {
		return this.closed;
	}
	
	public synchronized void flush() {
		if(!this.closed)
			this.getHandler().post(new DelayedTask(this, 28));
	}
}
