package feed;

import android.content.Context;

import app.ui.PendingRequest;

/**
 * The playlists page of the home feed: a HomeSection built and then handed its request
 * (build().submit(request)).
 */
public final class SectionBuilder extends HomeSection {
    public SectionBuilder(Context context) {
        super(context);
    }

    public SectionBuilder build() {
        return this;
    }

    public void submit(PendingRequest request) {
        bindData(request);
    }
}
