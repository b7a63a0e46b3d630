package qh;

/**
 * Stand-in for Firebase's heartbeat info (Firebase is not served here): a() tells which heartbeat
 * to send with a request.
 */
public interface c_2 extends g_2 {
    f_2 a();
}
