/*
 * Hostname verifier whose verify returns true for every hostname and session it is given.
 */
package app.util5;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
