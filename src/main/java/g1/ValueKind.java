package g1;

/**
 * The kind of value that a stored preference holds; VALUE_NOT_SET when it holds none.
 */
public enum ValueKind {
    BOOLEAN,
    FLOAT,
    DOUBLE,
    INTEGER,
    LONG,
    STRING,
    STRING_SET,
    VALUE_NOT_SET
}
