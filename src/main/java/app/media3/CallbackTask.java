/*
 * Delivers a fetched VideoInfo back to a StreamFetchTask. run stores the payload as the owner's
 * result and then calls the owner's listener, unless the owner's started flag is already set. Mode
 * 0 also clears the owner's active flag and afterwards removes every pending callback and message
 * from the owner's mainHandler. Any other mode skips both steps and swallows exceptions.
 */
package app.media3;

import android.os.Handler;

import app.media4.VideoInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackTask implements Runnable {
   public final int mode;
   public final StreamFetchTask owner;
   public final Object payload;

   public CallbackTask(StreamFetchTask owner, Object payload, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.payload = payload;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      Object payload = this.payload;
      StreamFetchTask owner = this.owner;
      switch (mode) {
         case 0: {
            Handler handler = owner.mainHandler;
            AtomicBoolean started = owner.started;
            // When started is already set, the payload is dropped and neither the listener nor the
            // handler is touched.
            if (!started.get()) {
               try {
                  owner.result = (VideoInfo)payload;
                  owner.active = false;
                  StreamCallback listener = owner.listener;
                  if (listener != null) {
                     // started is checked a second time. onSuccess runs only if it is still clear
                     // after the first check, and onFailure runs otherwise.
                     if (!started.get()) {
                        listener.onSuccess();
                     } else {
                        listener.onFailure();
                     }
                  }
               } catch (Exception e) {
                  // A failed cast of the payload or a listener exception is only printed, and
                  // control falls through to the handler cleanup below.
                  e.printStackTrace();
               } catch (Throwable t) {
                  t.printStackTrace();
                  // Cleanup also runs before an Error or other Throwable is rethrown, so pending
                  // callbacks are removed on every path past the started check.
                  handler.removeCallbacksAndMessages(null);
                  throw t;
               }

               handler.removeCallbacksAndMessages(null);
            }
            return;
         }
         default: {
            AtomicBoolean started = owner.started;
            if (!started.get()) {
               try {
                  VideoInfo info = (VideoInfo)payload;
                  owner.result = info;
                  StreamCallback listener = owner.listener;
                  if (listener != null) {
                     if (!started.get()) {
                        listener.onSuccess();
                     } else {
                        listener.onFailure();
                     }
                  }
               } catch (Exception ignored) {
               }
            }
            return;
         }
      }
   }
}
