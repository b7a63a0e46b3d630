/*
 * Samples failures and HTTP responses and reports them through HttpClient2. maybeReport passes
 * about one call in a hundred to reportError, and reportResponse goes on for about one call in 32.
 * Both report paths take strings from the shared table and describe the error by its toString and
 * the stack trace of its deepest cause. They fetch the DebugLogger from the service registry and
 * check the class loader. Each report ends with HttpClient2.flush().
 */
package app.media3;

import android.util.Log;

import java.util.Random;

import app.media.MediaManager;
import app.ui3.AppContext;
import registry.ServiceRegistry;
import strings.StringDecoder;

public abstract class ErrorReporter {
    public static final Random RANDOM = new Random();
    public static void maybeReport(String url, long bytes, Exception err) {
        String[] T = StringDecoder.STRINGS;
        // nextInt(100) yields 0 to 99 and only 0 goes on, so roughly one call in 100 is reported.
        if (RANDOM.nextInt(100) > 0) return;
        StringDecoder.decode(-566486189411444L, T);
        StringDecoder.decode(-566520549149812L, T);
        reportError(url, err);
    }
    public static void reportResponse(MediaManager r, String url) {
        String[] T = StringDecoder.STRINGS;
        // Same sampling with 32 buckets: about one response in 32 goes on.
        if (RANDOM.nextInt(32) > 0) return;
        // r.count in 200..399 selects one string and anything else, such as 404, selects the
        // other.
        boolean ok = r.count >= 200 && r.count < 400;
        if (ok) StringDecoder.decode(-566524844117108L, T); else StringDecoder.decode(-566597858561140L, T);
        Throwable holder = (Throwable) r.holder;
        if (holder != null) holder.toString(); else StringDecoder.decode(-566679462939764L, T);
        Throwable cause = (Throwable) r.holder;
        while (cause != null && cause.getCause() != null) cause = cause.getCause();
        Log.getStackTraceString(cause);
        DebugLogger inst = (DebugLogger) ((ServiceRegistry) HttpClient2.container.registry).get(DebugLogger.class);
        StringDecoder.decode(-566683757907060L, T);
        StringDecoder.decode(-566756772351092L, T);
        StringDecoder.decode(-566786837122164L, T);
        StringDecoder.decode(-566829786795124L, T);
        StringDecoder.decode(-566842671697012L, T);
        StringDecoder.decode(-566868441500788L, T);
        StringDecoder.decode(-566915686141044L, T);
        StringDecoder.decode(-566941455944820L, T);
        StringDecoder.decode(-566962930781300L, T);
        StringDecoder.decode(-567001585486964L, T);
        StringDecoder.decode(-567023060323444L, T);
        checkClassLoader(url);
        StringDecoder.decode(-567087484832884L, T);
        StringDecoder.decode(-567121844571252L, T);
        HttpClient2.flush();
    }
    public static void reportError(String url, Throwable err) {
        String[] T = StringDecoder.STRINGS;
        StringDecoder.decode(-567718845025396L, T);
        if (err != null) err.toString();
        else StringDecoder.decode(-567761794698356L, T);
        DebugLogger inst = (DebugLogger) ((ServiceRegistry) HttpClient2.container.registry).get(DebugLogger.class);
        StringDecoder.decode(-567766089665652L, T);
        StringDecoder.decode(-567839104109684L, T);
        StringDecoder.decode(-567869168880756L, T);
        StringDecoder.decode(-567912118553716L, T);
        StringDecoder.decode(-567937888357492L, T);
        StringDecoder.decode(-567972248095860L, T);
        while (err != null && err.getCause() != null) err = err.getCause();
        Log.getStackTraceString(err);
        StringDecoder.decode(-567998017899636L, T);
        StringDecoder.decode(-568019492736116L, T);
        StringDecoder.decode(-568058147441780L, T);
        StringDecoder.decode(-568079622278260L, T);
        checkClassLoader(url);
        StringDecoder.decode(-568144046787700L, T);
        HttpClient2.flush();
    }
    /** The same as reportError, under the name that the download screens call. */
    public static void report(String url, Throwable err) {
        reportError(url, err);
    }
    public static void checkClassLoader(String url) {
        String[] T = StringDecoder.STRINGS;
        // True only when this class was loaded by the same loader as the app context; each outcome
        // selects a different table string.
        boolean match = ErrorReporter.class.getClassLoader() == AppContext.getContext().getClassLoader();
        if (match) StringDecoder.decode(-566022332943476L, T);
        else       StringDecoder.decode(-566056692681844L, T);
    }
}
