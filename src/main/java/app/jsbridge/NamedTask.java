package app.jsbridge;

public final class NamedTask extends BaseTask {
    public NamedTask(String name) {
        super(name);
    }
}
