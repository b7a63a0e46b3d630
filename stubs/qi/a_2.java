package qi;

/**
 * Stand-in for Firebase's library version (Firebase is not served here): a library's name and
 * version, as the user agent lists them.
 */
public final class a_2 {
    public final String name;

    public a_2(String name, String version) {
        this.name = name;
    }
}
