/*
 * Runs one callback, picked by an integer action code, on the object passed to accept. Codes 1 to
 * 15, other than 9, call a playback-state method on a PlaybackController. Codes 16 to 28 pass a
 * fixed value to FlagsHolder.applyFlags. Code 0 closes a Closeable quietly, and code 9 shows an
 * overlay view. The code is final, so an instance always does the same thing, and the argument
 * must be of the type that branch casts to or a ClassCastException is thrown.
 */
package app.files;

import android.view.View;

import java.io.Closeable;
import java.util.function.Consumer;

import app.player.PlaybackController;
import app.player.PlayerEvent;
import html.FlagsHolder;

import org.apache.commons.io.IOUtils;

public final class ActionConsumer implements Consumer {

	/**
	 * Picks the branch in accept; a code that matches no case makes accept do nothing.
	 */
	public final int action;



	public ActionConsumer(int action){
		this.action = action;
	}
	@Override
    public final void accept(Object t) {
		switch (action) {
			case 2: ((PlaybackController)t).onPaused();
				break;
			// closeQuietly swallows any IOException from close, so a failed close is never
			// reported to the caller.
			case 0:IOUtils.closeQuietly((Closeable) t);
				break;
			case 17:((FlagsHolder)t).applyFlags(512);
				break;
			case 16:((FlagsHolder)t).applyFlags(256);
				break;
			// Several codes map to the same flag value: 18, 20 and 21 all apply 4, and 19, 22 and
			// 24 all apply 0.
			case 18:((FlagsHolder)t).applyFlags(4);
				break;
			case 21:((FlagsHolder)t).applyFlags(4);
				break;
			case 20:((FlagsHolder)t).applyFlags(4);
				break;
			case 22:((FlagsHolder)t).applyFlags(0);
				break;
			case 19:((FlagsHolder)t).applyFlags(0);
				break;
			case 23:((FlagsHolder)t).applyFlags(256);
				break;
			case 25:((FlagsHolder)t).applyFlags(8);
				break;
			case 26:((FlagsHolder)t).applyFlags(2);
				break;
			case 24:((FlagsHolder)t).applyFlags(0);
				break;
			case 27:((FlagsHolder)t).applyFlags(64);
				break;
			case 28:((FlagsHolder)t).applyFlags(128);
				break;
			case 1: ((PlaybackController)t).onPlaying();
				break;
			case 7: ((PlaybackController)t).onLoading();
				break;
			case 6: ((PlaybackController)t).onBlocked();
				break;
			case 5: ((PlaybackController)t).onPrepared();
				break;
			case 4: ((PlaybackController)t).onCompleted();
				break;
			case 3: ((PlaybackController)t).onBuffering();
				break;
			case 11: ((PlaybackController)t).onQueueChanged();
				break;
			case 10: ((PlaybackController)t).onStopped();
				break;
			case 15: ((PlaybackController)t).onClosed();
				break;
			case 14: ((PlaybackController)t).onSeek();
				break;
			case 13: ((PlaybackController)t).onShuffleChanged();
				break;
			case 12: ((PlaybackController)t).onRepeatChanged();
				break;
			// Code 9 expects a PlayerEvent rather than a PlaybackController and reaches the view
			// through its binding field.
			case 9: ((PlayerEvent)t).binding.overlayView.setVisibility(View.VISIBLE);
				break;
			case 8: ((PlaybackController)t).onReset();
				break;
		}
    }

	/**
	 * Every action falls through to the interface default, so chaining works as for any Consumer.
	 */
	@Override
	public Consumer andThen(Consumer after) {
        switch (action) {
            default : return Consumer.super.andThen(after);
        }
	}



}
