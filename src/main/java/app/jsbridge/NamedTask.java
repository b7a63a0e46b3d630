package app.jsbridge;

public final class NamedTask extends ExtractException {
    public NamedTask(String name) {
        super(name);
    }
}
