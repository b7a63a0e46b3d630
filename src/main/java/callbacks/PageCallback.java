package callbacks;

/**
 * The callback of a home feed page; kind says which screen made the page and target is that
 * screen (the HomeFeedLayout for kind 18).
 */
public final class PageCallback {
    public final Object target;
    public final int kind;

    public PageCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
