/*
 * Builds random strings of a requested length from a fixed alphabet, drawing each character
 * uniformly with one shared Random.
 */
package app.jsbridge;

import java.util.Random;

import app.strings.StringDecoder;

public abstract class RandomStringUtil {
    public static final char[] ALPHABET;
    public static final Random RANDOM;

    public static String randomString(int length) {
        // Length 0 yields an empty string; a negative length throws NegativeArraySizeException.
        char[] randomStarter = new char[length];
        for (int i = 0; i < length; i++) {
            randomStarter[i] = ALPHABET[RANDOM.nextInt(ALPHABET.length)];
        }
        return new String(randomStarter);
    }

    static {
        ALPHABET = StringDecoder.decode(
                -2700247416900724L,
                StringDecoder.table
        ).toCharArray();
        RANDOM = new Random();
    }

}
