/*
 * Routes player callbacks from three listener interfaces onto the views of one PlayerSlidingPanel.
 * Most callbacks resolve a color resource, set text, swap an icon or toggle visibility. onTrack
 * loads a thumbnail through Glide. The only calls back into playback are seek changes and item
 * actions, which go to panel.presenter. The panel reference is the only state held.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.rennolix.mp4mp3.app.CustomSeekBar;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlayerSlidingPanel;
import com.rennolix.mp4mp3.videodownloader.R;

import androidx.core.content.ContextCompat;
import app.image.ImageRequestManager;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlayerPanelPresenter implements ItemActionListener, SeekListener, PlaybackListener {
    public final PlayerSlidingPanel panel;

    public PlayerPanelPresenter(PlayerSlidingPanel playerSlidingPanel) {
        panel = playerSlidingPanel;
    }

    @Override
    public final void onBuffering(int currentPosition) {
        HomeActivity.styleTextView(currentPosition, panel.subtitleView);
    }

    @Override
    public final void onSeek(int rgb) {
        PlayerSlidingPanel pSP = panel;
        // The int is a color resource id and is resolved against the panel's context, not used as
        // a raw ARGB value.
        int color = ContextCompat.getColor(pSP.getContext(), rgb);
        pSP.cardView.setCardBackgroundColor(color);
    }

    @Override
    public final void onMediaChanged(String current, String duration, float pos, float dur) {
        current.trim().equals(duration.trim());
        PlayerSlidingPanel pSP = panel;
        pSP.progressText.setText(current);
        pSP.totalText.setText(duration);
        // pos is a fraction scaled by 100, so 0.25 gives 25; the cast truncates, so 0.999 gives
        // 99.
        pSP.progressBar.setProgress((int) (100.0f * pos));
        CustomSeekBar seekBar = pSP.seekBar;
        // Assigning the field has no side effect, so invalidate is needed to redraw the bar. The
        // dur value becomes the buffer level.
        seekBar.progress = pos;
        seekBar.invalidate();
        seekBar.setBufferProgress(dur);
    }

    @Override
    public final void onVolume(int rgb) {
        PlayerSlidingPanel pSP = panel;
        // One resolved tint is applied to all ten control buttons.
        int color = ContextCompat.getColor(pSP.getContext(), rgb);
        pSP.topPlayPauseButton.setColorFilter(color);
        pSP.topNextButton.setColorFilter(color);
        pSP.topCloseButton.setColorFilter(color);
        pSP.bottomPreviousButton.setColorFilter(color);
        pSP.bottomPlayPauseButton.setColorFilter(color);
        pSP.bottomNextButton.setColorFilter(color);
        pSP.downloadButton.setColorFilter(color);
        pSP.shuffleButton.setColorFilter(color);
        pSP.repeatButton.setColorFilter(color);
        pSP.fullscreenButton.setColorFilter(color);
    }

    @Override
    public final void onItemAction(ItemState item1) {
        panel.presenter.selectItem(item1);
    }

    @Override
    public final void onError(MediaItem2 item1) {
        try {
            PlayerSlidingPanel f2 = panel;
            // Stores the item's title as the panel's current subtitle. Any exception, such as a
            // null item, is printed and swallowed.
            String t2 = f2.currentSubtitle = item1.title;
            f2.items.indexOf(t2);
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    @Override
    public final void onTitle(String title) {
        panel.subtitleView.setText(title);
    }

    @Override
    public final void onSpeed(int color) {
        PlayerSlidingPanel pSP = panel;
        int color2 = ContextCompat.getColor(pSP.getContext(), color);
        pSP.progressText.setTextColor(color2);
        pSP.totalText.setTextColor(color2);
    }

    @Override
    public final void onTrack(int currentPosition, String duration) {
        PlayerSlidingPanel pSP = panel;
        Context context = pSP.getContext();
        // Loading is skipped for a destroyed or finishing Activity, because Glide refuses requests
        // for a destroyed one. A context that is not an Activity always loads.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        ((ImageRequestManager) com.bumptech.glide.Glide.with(pSP.getContext())).loadUrl(duration).centerCrop().placeholder(currentPosition).into(pSP.thumbnailView);
    }

    @Override
    public final void onQuality(String text) {
        PlayerSlidingPanel pSP = panel;
        pSP.titleView.setText(text);
        pSP.titleView.setSelected(false);
    }

    @Override
    public final void onSubtitle(int color) {

        panel.bottomPlayPauseButton.setImageResource(color);
    }

    @Override
    public final void onRepeat(int currentPosition) {
    }

    @Override
    public final void onLoop(int currentPosition) {
        HomeActivity.styleCardView(currentPosition, panel.cardView);
    }

    @Override
    public final String formatLabel(int pos, String dur) {
        // pos selects the plural form and dur is formatted into it; in English, pos 1 picks the
        // singular form.
        return panel.getContext().getResources().getQuantityString(R.plurals.x_views, pos, dur);
    }

    @Override
    public final void onQueue(ArrayList queueList) {
        ArrayList mediaIdList = new ArrayList();
        mediaIdList.addAll(queueList);

        ArrayList urlid = new ArrayList();
        // Each element must be an ItemState, or the cast throws ClassCastException. Url ids are
        // collected in queue order.
        Iterator<ItemState> queueItems = queueList.iterator();
        while (queueItems.hasNext()) {
            ItemState currItem2 = queueItems.next();
            urlid.add(HomeActivity.getUrlId(currItem2.item));
        }
    }

    @Override
    public final void onDuration(int color) {
        PlayerSlidingPanel pSP = panel;
        int color2 = ContextCompat.getColor(pSP.getContext(), color);
        pSP.subtitleView.setTextColor(color2);
        pSP.subtitleView.setTextColor(color2);
    }

    @Override
    public final void onRate(int color) {
        PlayerSlidingPanel pSP = panel;
        int color2 = ContextCompat.getColor(pSP.getContext(), color);
        pSP.titleView.setTextColor(color2);
        pSP.titleView.setTextColor(color2);
    }

    @Override
    public final void onTimeout(int currentPosition) {
        panel.topPlayPauseButton.setImageResource(currentPosition);
    }

    @Override
    public final void onProgress(float speed) {
    }

    @Override
    public final void onComplete() {
        // onComplete hides topNextButton and onPause shows it again. onPrepared and onStop do the
        // same for topPlayPauseButton.
        panel.topNextButton.setVisibility(View.GONE);
    }

    @Override
    public final void onSeekChanged(CustomSeekBar seekBar, boolean pressed) {
        // Only seeks the player when pressed is false; in the other case nothing is forwarded.
        if (!pressed) {
            // Passes the bar's fractional progress, the same field that onMediaChanged writes.
            panel.presenter.seekTo(seekBar.progress);
        }
    }

    @Override
    public final void onPause() {
        panel.topNextButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPosition(int position) {
        PlayerSlidingPanel pSP = panel;
        // One position style is applied to thirteen views: the title, eleven buttons and both time
        // texts.
        HomeActivity.styleViews(position, pSP.titleView, pSP.topPlayPauseButton, pSP.topNextButton, pSP.topCloseButton, pSP.bottomPreviousButton, pSP.bottomPlayPauseButton, pSP.bottomNextButton, pSP.downloadButton, pSP.shuffleButton, pSP.repeatButton, pSP.fullscreenButton, pSP.progressText, pSP.totalText);
    }

    @Override
    public final void onStop() {
        panel.topPlayPauseButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPrepared() {
        panel.topPlayPauseButton.setVisibility(View.GONE);
    }
}
