package qi;

/**
 * Stand-in for Firebase's user agent (Firebase is not served here): a() gives the text that names
 * the app's libraries to a server.
 */
public interface b_2 {
    String a();
}
