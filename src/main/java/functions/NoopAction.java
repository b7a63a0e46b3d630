package functions;

/**
 * Action that does nothing; its instances serve as markers that callers compare by identity.
 */
public final class NoopAction implements Action {
    public final int kind;

    public NoopAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void call() {
    }
}
