/*
 * Error consumer that logs the throwable's class name and then decides what to do with it. A
 * throwable of the wrapper type is first replaced by its cause, and a composite type is expanded
 * into the list its b() returns. Each resulting cause is checked in turn. I/O or interruption
 * causes end handling silently. Null-pointer, argument, state and two library-specific types are
 * passed to the current thread's uncaught-exception handler. If nothing matches, the throwable is
 * logged with its stack trace. Both kinds run the same steps, but kind 0 uses the km types and any
 * other kind uses the gn types.
 */
package app.ui3;

import com.google.android.exoplayer2.util.Log;
import errors.ViewUtils;
import km.c_2;
import km.d_2;
import km.e_2;
import km.g_2;
import strings.StringDecoder;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

public final class ErrorHandler implements lm.f_2, hn.b_2 {
    /**
     * 0 selects the km exception types; any other value selects the gn types.
     */
    public final int kind;
    public final AppContext outerScope;

    public ErrorHandler(AppContext scope, int i) {
        this.kind = i;
        this.outerScope = scope;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        AppContext scope = this.outerScope;
        switch (kind) {
            case 0: {
                Throwable throwable = (Throwable) obj;
                String tag = AppContext.TAG;
                String[] table = StringDecoder.table;
                String message = StringDecoder.decode(-1976399398636660L, table) +  obj.getClass().getName() + StringDecoder.decode(-1976648506739828L, table);
                Log.e(tag, message);
                // Only the top-level throwable is unwrapped, and only one level deep.
                if (throwable instanceof g_2) {
                    throwable = throwable.getCause();
                }
                // A throwable that is not composite becomes a one-element list, so the loop below
                // runs once.
                List<Throwable> causes = throwable instanceof c_2 ? ((c_2) throwable).b() : Collections.singletonList(throwable);
                // The first cause that matches either check decides the outcome. The I/O check
                // runs first, so a cause matching both sets is dropped, not escalated.
                for (Throwable cause : causes) {
                    if (ViewUtils.hasCause(cause, IOException.class, SocketException.class, InterruptedException.class, InterruptedIOException.class)) {
                        return;
                    }
                    if (ViewUtils.hasCause(cause, NullPointerException.class, IllegalArgumentException.class, e_2.class, d_2.class, IllegalStateException.class)) {
                        Thread thread = Thread.currentThread();
                        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
                        // Handling is escalated using the first matching cause, not the whole
                        // composite, and stops there.
                        handler.uncaughtException(Thread.currentThread(), cause);
                        return;
                    }
                }
                // Reached only when no cause matched either set. The throwable is logged, possibly
                // already replaced by its cause.
                String message1 = StringDecoder.decode(-1976657096674420L, table);
                tag = AppContext.TAG;
                scope.getClass();
                Log.e(tag, message1, throwable);
            }
            break;
            default: {
                Throwable throwable = (Throwable) obj;
                String tag = AppContext.TAG;
                String[] table = StringDecoder.table;

                final String message = StringDecoder.decode(-1976867550071924L, table) +  throwable.getClass().getName() + StringDecoder.decode(-1977116658175092L, table);
                Log.e(tag, message);
                if (throwable instanceof gn.g_2) {
                    throwable = throwable.getCause();
                }
                List<Throwable> composites = throwable instanceof gn.c_2 ? ((gn.c_2) throwable).b() : Collections.singletonList(throwable);
                for (Throwable next : composites) {
                    if (ViewUtils.hasCause(next, new Class[]{IOException.class, SocketException.class, InterruptedException.class, InterruptedIOException.class})) {
                        return;
                    } else if (ViewUtils.hasCause(next, new Class[]{NullPointerException.class, IllegalArgumentException.class, gn.e_2.class, gn.d_2.class, IllegalStateException.class})) {
                        Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), next);
                        return;
                    }
                }
                scope.getClass();
                Log.e(AppContext.TAG, StringDecoder.decode(-1977125248109684L, table), throwable);
                break;
            }
        }
    }
}
