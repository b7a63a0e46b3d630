package uh;

/**
 * Stand-in for Firebase Installations' auth token (not served here): the token (a).
 */
public final class a_2 {
    public final String a;

    public a_2(String a) {
        this.a = a;
    }
}
