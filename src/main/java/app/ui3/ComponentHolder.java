package app.ui3;

public final class ComponentHolder {
    public final VideoItemPresenter source;

    public ComponentHolder(VideoItemPresenter videoItemPresenter) {
        this.source = videoItemPresenter;
    }
}
