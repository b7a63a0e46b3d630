package jsontree;

/**
 * A JSON tree was written out of order: a keyed value put into an array, or the root container
 * ended.
 */
public class JsonException extends RuntimeException {

    public JsonException(String message) {
        super(message);
    }
}
