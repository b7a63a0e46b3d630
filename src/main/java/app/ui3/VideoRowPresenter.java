/*
 * Binds one video row: title, a subtitle joining publish age and view count, duration, a Glide
 * thumbnail, theme colors, and a three-bar equalizer that animates only while the item counts as
 * selected. onItemChanged performs the bind and decides selection from the shared comments
 * controller's current id or from the player's current source. onPrepared subscribes refreshAction
 * to the preference store and paints the colors, and onSeek unsubscribes it. Stop, error and end
 * send the item's title to the listener bridge, and onVolume builds the overflow menu.
 */
package app.ui3;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.R;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import ai.ObserverRegistry;
import strings.StringDecoder;

public final class VideoRowPresenter implements PlayerCallbacks {
    /**
     * Shared by all presenters and set to an English locale. SimpleDateFormat keeps internal state
     * while parsing, so calls on it must stay on one thread.
     */
    public static final SimpleDateFormat DATE_FORMAT;
    public static final PlayerListenerAdapter ELAPSED_HELPER;
    /**
     * The constructor only ever receives a PreferenceStore here, which is why the casts to that
     * type hold.
     */
    public final TagInterface dataProvider;
    public final PlaybackBridge holder;
    /**
     * Set by onItemChanged. bindColors, onStop, onError and onEnd all read it, so each of them
     * needs a bind first.
     */
    public ItemState item;
    public final ActionRunnable3 refreshAction = new ActionRunnable3(this, 11);
    public final AppServices clock;
    public final PlaybackBridge listener;

    static {
        String[] strArr = StringDecoder.keys;
        DATE_FORMAT = new SimpleDateFormat(StringDecoder.decode(-1840790101232756L, strArr), Locale.ENGLISH);
        ELAPSED_HELPER = new PlayerListenerAdapter(8);
    }

    public VideoRowPresenter(PlaybackBridge holder, PreferenceStore uiStateHolder, AppServices systemClock, PlaybackBridge listener) {
        this.holder = holder;
        this.dataProvider = uiStateHolder;
        this.clock = systemClock;
        this.listener = listener;
    }

    /**
     * Paints the row from the current theme. The theme fields are color resource ids, resolved
     * against the row's context. The title and equalizer bars take the title color, the subtitle
     * and divider take the text color, and a selected item gets the accent background.
     */
    public static void bindColors(VideoRowPresenter presenter) {
        ThemeColors colors = ((PreferenceStore) presenter.dataProvider).colors();
        PlaybackBridge holder = presenter.holder;
        int titleTextColor = colors.titleColor;
        int textColor = colors.textColor;
        int backgroundColor = presenter.item.selected ? colors.accentColor : colors.backgroundColor;
        RowView binding = (RowView) holder.target;
        int titleColor = ContextCompat.getColor(binding.getContext(), titleTextColor);
        binding.title.setTextColor(titleColor);
        EqualizerView equalizer = (EqualizerView) binding.state;
        equalizer.m = titleColor;
        equalizer.c.setBackgroundColor(titleColor);
        equalizer.e.setBackgroundColor(equalizer.m);
        equalizer.j.setBackgroundColor(equalizer.m);
        equalizer.a();
        ((TextView) binding.subtitle).setTextColor(ContextCompat.getColor(binding.getContext(), textColor));
        View divider = (View) binding.settings;
        // Example: an opaque text color has alpha 255, which becomes Math.round(255 * 0.3) = 77
        // for the divider, with red, green and blue unchanged.
        int dividerColor = ContextCompat.getColor(binding.getContext(), textColor);
        // Divider uses the text color at 30% of its alpha
        divider.setBackgroundColor(Color.argb(Math.round(Color.alpha(dividerColor) * 0.3F), Color.red(dividerColor),
                Color.green(dividerColor), Color.blue(dividerColor)));
        binding.setBackgroundColor(ContextCompat.getColor(binding.getContext(), backgroundColor));
    }

    @Override
    public final void onStop() {
        // getClass() acts as a null check: with no bound item it throws before the listener is
        // called.
        ItemState item = this.item;
        item.getClass();
        String videoId = item.item.title;
        this.listener.playItem(videoId);
    }

    @Override
    public final void onPrepared() {
        ActionRunnable3 action = this.refreshAction;
        ((PreferenceStore) this.dataProvider).addListener(action);
        bindColors(this);
    }

    /**
     * Turns a publish timestamp into a short age in the largest unit group that fits. Any string
     * that is not 24 characters long or lacks both decoded markers is returned unchanged,
     * including null.
     */
    public final String formatPublishedAge(MediaItem2 mediaItem2) {
        String publishDate = mediaItem2.albumOrDefault();
        Date date = new Date();
        // If parsing fails, date stays at the current time, so a matching 24-character string that
        // cannot be parsed yields an age of about zero. A null string makes parse throw, and that
        // exception is caught and printed.
        try {
            date = DATE_FORMAT.parse(publishDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (publishDate != null && publishDate.length() == 24) {
            String[] strArr2 = StringDecoder.keys;
            if (publishDate.contains(StringDecoder.decode(-1840764331428980L, strArr2)) && publishDate.contains(StringDecoder.decode(-1840772921363572L, strArr2)) && date != null) {
                long time = date.getTime();
                this.clock.getClass();
                long now = System.currentTimeMillis();
                ELAPSED_HELPER.getClass();
                long duration = Math.abs(time - now);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                long seconds = timeUnit.toSeconds(duration) % 60;
                long minutes = timeUnit.toMinutes(duration) % 60;
                long hours = timeUnit.toHours(duration) % 24;
                // Months are 31-day blocks but years are 365 days. Example: 40 days gives days =
                // 40 % 31 = 9 and months = 40 / 31 % 12 = 1, so the months branch prints 1. 400
                // days gives years = 1 and months = 12 % 12 = 0.
                long days = timeUnit.toDays(duration) % 31;
                long months = timeUnit.toDays(duration) / 31 % 12;
                long years = timeUnit.toDays(duration) / 365;
                if (years == 0 && months == 0 && days == 0 && hours == 0) {
                    StringBuilder b = app.text.MediaUtils.newBuilderWithLong(minutes);
                    b.append(StringDecoder.decode(-1840536698162292L, strArr2));
                    b.append(seconds);
                    b.append(StringDecoder.decode(-1840558172998772L, strArr2));
                    return b.toString();
                } else if (years == 0 && months == 0 && days == 0) {
                    StringBuilder b2 = app.text.MediaUtils.newBuilderWithLong(hours);
                    b2.append(StringDecoder.decode(-1840583942802548L, strArr2));
                    b2.append(minutes);
                    b2.append(StringDecoder.decode(-1840596827704436L, strArr2));
                    return b2.toString();
                } else if (years == 0 && months == 0) {
                    StringBuilder b3 = app.text.MediaUtils.newBuilderWithLong(days);
                    b3.append(StringDecoder.decode(-1840631187442804L, strArr2));
                    return b3.toString();
                } else if (years == 0) {
                    StringBuilder b4 = app.text.MediaUtils.newBuilderWithLong(months);
                    b4.append(StringDecoder.decode(-1840656957246580L, strArr2));
                    return b4.toString();
                } else {
                    StringBuilder b5 = app.text.MediaUtils.newBuilderWithLong(years);
                    b5.append(StringDecoder.decode(-1840704201886836L, strArr2));
                    return b5.toString();
                }
            }
        }
        return publishDate;
    }

    @Override
    public final void onError() {
        ItemState item = this.item;
        item.getClass();
        String videoId = item.item.title;
        this.listener.playVideo(videoId);
    }

    @Override
    public final void onEnd() {
        ItemState item = this.item;
        item.getClass();
        String videoId = item.item.title;
        this.listener.playVideo(videoId);
    }

    /**
     * Rebinds the row to a new item in three steps: decide selection, fill in the title, subtitle,
     * duration and thumbnail, then run or collapse the equalizer to match.
     */
    @Override
    public final void onItemChanged(ItemState itemState) {
        String[] strArr = StringDecoder.keys;
        RowView binding = (RowView) this.holder.target;
        try {
            AppContext.Companion.getClass();
            // The item is selected when the shared comments controller reports a non-empty current
            // id that the item's title contains.
            String query = ((CommentsController) AppServices.sharedService().comments).sourceProvider.getCurrentId();
            boolean isEmptyQuery = TextUtils.isEmpty(query);
            itemState.selected = !isEmptyQuery && itemState.item.title.contains(query);
            // With no current id, the player's current source is used instead, and the text after
            // the first decoded marker must appear in the title. If the marker is absent, indexOf
            // returns -1, so startIndex is 0 and the whole source is matched.
            if (isEmptyQuery) {
                String playerQuery = HomeActivity.instance.playerHolder.session.currentSource();
                int startIndex = playerQuery.indexOf(StringDecoder.decode(-1840781511298164L, strArr)) + 1;
                String queryPart = playerQuery.substring(startIndex);
                itemState.selected = itemState.item.title.contains(queryPart);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.item = itemState;
        MediaItem2 item = itemState.item;
        String subtitle = item.subtitle;
        long plays = item.duration;
        StringDecoder.decodeDefault(-1840729971690612L);
        String published;
        // A negative play count, or an exception from formatPublishedAge (replaced by a decoded
        // fallback), leaves this block early, so published is shown without the views text.
        l1: {
            try {
                published = formatPublishedAge(item);
                if (plays < 0) {
                    break l1;
                }
            } catch (Exception e2) {
                published = StringDecoder.decode(-1840734266657908L, strArr);
                break l1;
            }
            String totalString = AppUtils2.formatCount(plays);
            // The plural form is chosen from plays cast to int, while the number shown is
            // formatCount's rendering of the full long.
            String views = binding.getContext().getResources().getQuantityString(R.plurals.x_views, (int) plays, totalString);
            // Trim whitespace from both ends of the formatted date
            int start = 0;
            int end = published.length() - 1;
            int startIndex2 = 0;
            // Phase 0 moves start past leading characters at or below a space, and phase 1 moves
            // end back past trailing ones. Example: "  5d " gives start 2 and end 3, so cleanDate
            // is "5d". An all-blank string ends with start past end and becomes empty.
            while (start <= end) {
                int index = startIndex2 == 0 ? start : end;
                boolean isWhitespace = published.charAt(index) <= ' ';
                if (startIndex2 == 0) {
                    if (!isWhitespace) {
                        startIndex2 = 1;
                    } else {
                        start++;
                    }
                } else if (!isWhitespace) {
                    break;
                } else {
                    end--;
                }
            }
            String cleanDate = published.subSequence(start, end + 1).toString();
            // If the trimmed age equals a decoded sentinel, only the views text is shown, or a
            // decoded fallback when views is empty. Otherwise the age and views are joined by a
            // decoded separator.
            if (AppUtils2.equalsSafe(cleanDate, StringDecoder.decode(-1840738561625204L, strArr))) {
                if (TextUtils.isEmpty(views)) {
                    published = StringDecoder.decode(-1840742856592500L, strArr);
                } else {
                    published = views;
                }
            } else {
                published = app.text.MediaUtils.appendTwo(text2.TextBuilder.builderOf(published),
                        StringDecoder.decode(-1840747151559796L, strArr), views);
            }
        }
        String duration2 = item.artist;
        // The accent colour is the thumbnail's placeholder.
        int thumbnailSize = ((PreferenceStore) this.dataProvider).colors().accentColor;
        boolean selected = itemState.selected;
        binding.title.setText(subtitle);
        ((TextView) binding.subtitle).setText(published);
        TextView data = (TextView) binding.duration;
        data.setText(duration2);
        String videoId = item.displayName();
        ((app.image.ImageRequestManager) com.bumptech.glide.Glide.with(binding.getContext())).load(videoId).centerCrop().placeholder(thumbnailSize).into(binding.thumbnail);
        if (selected) {
            EqualizerView equalizer = (EqualizerView) binding.state;
            equalizer.setVisibility(View.VISIBLE);
            Animator currentAnimator = equalizer.k;
            if (currentAnimator == null) {
                // Each bar steps through its own 26 scale heights and repeats forever. Setting the
                // set's duration to n gives every bar that length per pass, and the linear
                // interpolator makes the steps change at an even rate.
                ValueAnimator scaleY1 = ObjectAnimator.ofFloat(equalizer.c, "scaleY", new float[]{0.2f, 0.8f, 0.1f, 0.1f, 0.3f, 0.1f, 0.2f, 0.8f, 0.7f, 0.2f, 0.4f, 0.9f, 0.7f, 0.6f, 0.1f, 0.3f, 0.1f, 0.4f, 0.1f, 0.8f, 0.7f, 0.9f, 0.5f, 0.6f, 0.3f, 0.1f});
                scaleY1.setRepeatCount(-1);
                ValueAnimator scaleY2 = ObjectAnimator.ofFloat(equalizer.e, "scaleY", new float[]{0.2f, 0.5f, 1.0f, 0.5f, 0.3f, 0.1f, 0.2f, 0.3f, 0.5f, 0.1f, 0.6f, 0.5f, 0.3f, 0.7f, 0.8f, 0.9f, 0.3f, 0.1f, 0.5f, 0.3f, 0.6f, 1.0f, 0.6f, 0.7f, 0.4f, 0.1f});
                scaleY2.setRepeatCount(-1);
                ValueAnimator scaleY3 = ObjectAnimator.ofFloat(equalizer.j, "scaleY", new float[]{0.6f, 0.5f, 1.0f, 0.6f, 0.5f, 1.0f, 0.6f, 0.5f, 1.0f, 0.5f, 0.6f, 0.7f, 0.2f, 0.3f, 0.1f, 0.5f, 0.4f, 0.6f, 0.7f, 0.1f, 0.4f, 0.3f, 0.1f, 0.4f, 0.3f, 0.7f});
                scaleY3.setRepeatCount(-1);
                AnimatorSet animatorSet = new AnimatorSet();
                equalizer.k = animatorSet;
                animatorSet.playTogether(new Animator[]{scaleY2, scaleY3, scaleY1});
                equalizer.k.setDuration((long) equalizer.n);
                equalizer.k.setInterpolator(new LinearInterpolator());
                equalizer.k.start();
            } else if (currentAnimator.isPaused()) {
                equalizer.k.resume();
            }
        } else {
            // For an unselected row, the loop is paused and kept in k for a later resume. All
            // three bars then collapse to 0.1 height over 200 ms, using a set cached in l, and the
            // equalizer is hidden.
            EqualizerView equalizer2 = (EqualizerView) binding.state;
            AnimatorSet animatorSet2 = equalizer2.k;
            if (animatorSet2 != null && animatorSet2.isRunning() && equalizer2.k.isStarted()) {
                equalizer2.k.pause();
            }
            if (equalizer2.l == null) {
                ValueAnimator scaleExit1 = ObjectAnimator.ofFloat(equalizer2.c, "scaleY", new float[]{0.1f});
                ValueAnimator scaleExit2 = ObjectAnimator.ofFloat(equalizer2.e, "scaleY", new float[]{0.1f});
                ValueAnimator scaleExit3 = ObjectAnimator.ofFloat(equalizer2.j, "scaleY", new float[]{0.1f});
                AnimatorSet exitSet = new AnimatorSet();
                equalizer2.l = exitSet;
                exitSet.playTogether(new Animator[]{scaleExit3, scaleExit2, scaleExit1});
                equalizer2.l.setDuration(200);
                equalizer2.l.start();
            } else if (!equalizer2.l.isStarted()) {
                equalizer2.l.start();
            }
            equalizer2.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onSeek() {
        ActionRunnable3 action = this.refreshAction;
        ((PreferenceStore) this.dataProvider).removeListener(action);
    }

    /**
     * Builds the overflow menu as a list of item ids: remove from queue, download, add to
     * playlist, add or remove favorite, then share. It passes the list to HomeActivity together
     * with a new bridge around holder.
     */
    @Override
    public final void onVolume() {
        ArrayList<Integer> standardMenu = new ArrayList<>();
        standardMenu.add(Integer.valueOf(R.id.menu_queue_video_overflow_remove));
        standardMenu.add(Integer.valueOf(R.id.menu_video_row_overflow_online_download));
        standardMenu.add(Integer.valueOf(R.id.menu_video_row_overflow_online_add_playlist));
        PlaybackBridge holder = this.holder;
        // The item is read through the row view's controller rather than this.item, so the menu
        // follows whichever presenter the row currently holds.
        MediaItem2 item = ((VideoRowPresenter) (PlayerCallbacks) ((RowView) holder.target).controller).item.item;
        AppContext.Companion.getClass();
        ObserverRegistry manager = (ObserverRegistry) AppServices.sharedService().favorites;
        String itemId = item.title;
        if (((CopyOnWriteArrayList) manager.primary).contains(itemId)) {
            standardMenu.add(Integer.valueOf(R.id.menu_video_row_overflow_online_remove_favorite));
        } else {
            standardMenu.add(Integer.valueOf(R.id.menu_video_row_overflow_online_add_favorite));
        }
        standardMenu.add(Integer.valueOf(R.id.menu_video_row_overflow_online_share));
        try {
            HomeActivity.instance.showOverflowMenu(standardMenu, new PlaybackBridge(holder, 5));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
