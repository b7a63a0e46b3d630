package qh;

/**
 * Stand-in for Firebase's heartbeat info (Firebase is not served here).
 */
public interface g_2 {
}
