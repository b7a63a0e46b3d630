/*
 * Implements the player, page, filter, selection and refresh callback interfaces with empty
 * bodies, so a holder such as ShortsCardView's layout-preview target can call them without
 * effects. getCurrentItem returns null, and refresh2 only reads the variant. The one method that
 * acts is onVideoSelected, which passes the item and its title to the running HomeActivity. The
 * three shared instances differ only by variant, and no shown method branches on it.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.rennolix.mp4mp3.app.HomeActivity;

import app.ui3.EventSink;
import app.ui3.FilterListener;
import app.ui3.Marker2;
import app.ui3.MediaItem2;
import app.ui3.ObservableState;
import app.ui3.PlayerControls;
import app.ui3.PlaybackControls;
import app.ui3.PageController;

public final class NoOpCallbacks implements PlayerControls, ObservableState, VideoSelectListener, EventSink, Marker2, Refreshable, FilterListener, PlaybackControls, PageController {
    /**
     * Shared instances for variants 0 to 2; other variants can also be built, as ShortsCardView
     * does with 15.
     */
    public static final NoOpCallbacks FIRST_INSTANCE = new NoOpCallbacks(0);
    public static final NoOpCallbacks SECOND_INSTANCE = new NoOpCallbacks(1);
    public static final NoOpCallbacks THIRD_INSTANCE = new NoOpCallbacks(2);
    public final int variant;

    public NoOpCallbacks(int variant) {
        this.variant = variant;
    }

    @Override
    public void attach(Context context) {
    }

    @Override
    public void bindView(View view) {
    }

    @Override
    public void addToQueue() {
    }

    @Override
    public void bindData(PendingRequest pendingRequest) {
    }

    @Override
    public MediaItem2 getCurrentItem() {
        // Always null, so a caller that reads a field of the result must check for null first.
        return null;
    }

    @Override
    public void next() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void pause2() {
    }

    @Override
    public void play() {
    }

    @Override
    public void play2() {
    }

    @Override
    public void previous() {
    }

    @Override
    public void repeat() {
    }

    @Override
    public void shuffle() {
    }

    @Override
    public void stop2() {
    }

    @Override
    public void stop4() {
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onSelect(int position) {
    }

    @Override
    public void onVideoSelected(MediaItem2 video) {
        // Needs HomeActivity.instance to be set and video to be non-null, because its title is
        // read before the call.
        HomeActivity.instance.playVideo(video.title, video);
    }

    @Override
    public void refresh2() {
        // Reads the variant without using it, so the call has no effect.
        int variant = this.variant;
    }

    @Override
    public void refresh3() {
    }

    @Override
    public void setCurrent(MediaItem2 mediaItem2) {
    }

    private void releaseResources() {
    }

    private void dismissDialog() {
    }

    private void resetState() {
    }

    private void hideOverlay() {
    }

    private void recycleViews() {
    }
}
