package parse;

/** Thrown when a player script lacks a pattern that NParamDecryptor looks for in it. */
public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}
