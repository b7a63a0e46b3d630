package app.ui;

/**
 * Where a feed page's rows came from; kind names the source (12: a search result list that
 * LoadListTask shows in one page).
 */
public final class BaseSource {
    public final int kind;

    public BaseSource(int kind) {
        this.kind = kind;
    }
}
