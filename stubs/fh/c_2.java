package fh;

import com.google.android.datatransport.Transport;

/**
 * Stand-in for Firebase Crashlytics' report queue (not served here): it holds the transport, the
 * settings and the counter it is made with; crash reports are not sent.
 */
public final class c_2 {
    public final Transport a;
    public final Object h;
    public final Object i;

    public c_2(Transport a, Object settings, Object counter) {
        this.a = a;
        this.h = settings;
        this.i = counter;
    }
}
