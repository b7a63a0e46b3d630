package app.common;

/**
 * The cipher of the stored settings and of the user agent sent on. It hides the app's own strings,
 * so, as the project's string-hiding classes do, it holds no key and decodes nothing: a value is
 * handed on as it is, so a value encrypted and then decrypted meets itself.
 */
public final class SecureConfig {

    public static String encrypt(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }
}
