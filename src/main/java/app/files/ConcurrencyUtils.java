/*
 * Static helpers that build small platform objects: a zero crypto pattern, a StampedLock, and
 * unchecked wrappers around an IOException. They also shut down an executor and wait for it.
 * shutdownAndAwait blocks the calling thread until the executor has terminated.
 */
package app.files;

import android.media.MediaCodec;
import android.os.Build;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.StampedLock;

public abstract class ConcurrencyUtils {

	public static MediaCodec.CryptoInfo.Pattern newEmptyCryptoPattern() {
		// Both block counts, encrypt and skip, are zero.
		return new MediaCodec.CryptoInfo.Pattern(0,0);
	}

	public static StampedLock newStampedLock() {
		return new StampedLock();
	}

	public static UncheckedIOException wrapUnchecked(final IOException e) {
		return new UncheckedIOException(e);
	}

	public static UncheckedIOException wrapUncheckedWithMessage(String s, IOException e) {
		return new UncheckedIOException(s, e);
	}

	public static void shutdownAndAwait(final ExecutorService executorService) {
		// The common pool is never shut down on API levels above M
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M &&
		   (executorService == ForkJoinPool.commonPool())) {
			return;
		}
		boolean terminated = executorService.isTerminated();
		if (!terminated) {
			// shutdown lets queued tasks finish. awaitTermination is then retried in one-day waits
			// until it reports termination.
			executorService.shutdown();
			boolean interrupted = false;
			while (!terminated) {
				try {
					terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
				} catch (final InterruptedException e) {
					// Only the first interrupt escalates to shutdownNow. Later interrupts are
					// absorbed so that the loop keeps waiting.
					if(!interrupted) {
						executorService.shutdownNow();
						interrupted = true;
					}
				}
			}
			// Restores the interrupt status that the catch block consumed, so callers can still
			// see that an interrupt happened.
			if(interrupted) {
				Thread.currentThread().interrupt();
			}
		}
	}

	@SuppressWarnings("EmptyMethod")
	public static void doNothing() {
	}
}
