/*
 * Progress source for one url that reacts only to download state changes. States that
 * DownloadStateMap maps to 1, 2 or 3 fire the ListenerRegistry held in the owner's item state,
 * when one is set; progress ticks are ignored.
 */
package app.ui3;

import diskcache.RowPresenter;

public final class ProgressListener3 implements ProgressSource {
    public final RowPresenter owner;
    public final String url;

    public ProgressListener3(RowPresenter owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void setObserver(DownloadState state) {
        // The table maps the state's ordinal to a case number; any other number, 0 included,
        // returns early.
        int stateIndex = DownloadStateMap.downloadStateIndices[state.ordinal()];
        if (stateIndex != 1 && stateIndex != 2 && stateIndex != 3) {
            return;
        }

        Object holder = ((Item) owner.content).state;
        ListenerRegistry pair = (ListenerRegistry) ((ValueHolder2) holder).value;
        if (pair != null) {
            pair.dispatchEvent();
        }

    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final void onProgress(long position, long total) {
    }
}
