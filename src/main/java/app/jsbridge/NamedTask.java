/*
 * An exception type that only passes its name to the SimpleExtractException constructor.
 */
package app.jsbridge;

public final class NamedTask extends SimpleExtractException {
    public NamedTask(String name) {
        super(name);
    }
}
