/*
 * Presenter for one video row. It holds a current MediaItem2 and a queued item list, draws them
 * into the RowView held by the binding, and maps PlayerControls3 callbacks onto favorites, search
 * history, playlist and navigation actions. togglePlayback attaches the presenter by adding its
 * observer to VideoInfoLoader's shared pending list, a refresh listener on the preference store
 * and an error callback on HomeActivity. playCurrent removes all three. Actions that need the item
 * fail with an exception until queueItems has set one; seekForward reports that failure instead,
 * and showMenu simply does nothing.
 */
package app.ui3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.image.ImageRequestManager;
import app.text.MediaUtils;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlaylistsAddActivity;
import com.rennolix.mp4mp3.videodownloader.R;
import androidx.core.content.ContextCompat;
import strings.StringDecoder;
import text2.TextBuilder;
import ai.ObserverRegistry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class VideoItemPresenter implements PlayerControls3 {

    public final Context context;
    public final PlaybackBridge binding;
    /**
     * Consulted only by showMenu.
     */
    public final ListenerRegistry networkChecker;
    /**
     * Its primary list is checked for membership in showMenu. skipNext moves a title to the front
     * of it, and refresh removes a title from it.
     */
    public final ObserverRegistry favorites;
    /**
     * Its history list is checked for membership in showMenu and edited by toggleShuffle.
     */
    public final SearchHistory downloadStore;
    public final CommentsController playlistStore;
    /**
     * Supplies the context whose resources format the plural view-count text.
     */
    public final ShareHelper appContext;
    /**
     * Always cast to PreferenceStore, which the constructor's parameter type guarantees.
     */
    public final TagInterface config;
    public final AppServices timeFormatter;

    /**
     * Replaced in full by queueItems and handed to the playlist store by releaseResources.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Null until queueItems runs. Most actions check it before use.
     */
    public MediaItem2 item;

    /**
     * These three objects are created once, so the instance that togglePlayback registers is the
     * same one that playCurrent and queueItems remove.
     */
    public final ComponentHolder observer = new ComponentHolder(this);
    public final ActionRunnable3 refreshTask = new ActionRunnable3(this, 24);
    public final DownloadCallback showErrorTask = new DownloadCallback(this, 2);

    public VideoItemPresenter(Context context, PlaybackBridge binding, ListenerRegistry networkChecker, ObserverRegistry favorites, SearchHistory downloadStore, ObserverRegistry downloadStore2, CommentsController playlistStore, ShareHelper appContext, PreferenceStore config, AppServices timeFormatter, VideoInfoLoader compositeSubscriptionHelper) {
        this.context = context;
        this.binding = binding;
        this.networkChecker = networkChecker;
        this.favorites = favorites;
        this.downloadStore = downloadStore;
        this.playlistStore = playlistStore;
        this.appContext = appContext;
        this.config = config;
        this.timeFormatter = timeFormatter;
    }

    /**
     * Resolves the current theme's title and info color resources against the row's context and
     * applies them. togglePlayback calls it so the row uses the theme that is active when it
     * attaches.
     */
    public static void applyTextColors(VideoItemPresenter presenter) {
        ThemeColors colors = ((PreferenceStore) presenter.config).currentColors();
        PlaybackBridge binding = presenter.binding;
        int titleRes = colors.titleColor;
        RowView view = (RowView) binding.target;
        view.title.setTextColor(ContextCompat.getColor(view.getContext(), titleRes));
        int infoRes = colors.infoColor;
        RowView view2 = (RowView) binding.target;
        ((TextView) view2.subtitle).setTextColor(ContextCompat.getColor(view2.getContext(), infoRes));
    }

    @Override
    public void queueItems(MediaItem2 item, ArrayList queue) {
        HomeActivity home = HomeActivity.instance;
        if (home != null) {
            home.detachCallback(showErrorTask);
        }
        this.item = item;
        this.items.clear();
        this.items.addAll(queue);
        refreshView();
    }

    /**
     * Shows a generic error toast and stops when EnvironmentChecks flags the context or debugMode
     * is off. Only otherwise is the error callback attached.
     */
    @Override
    public void stop() {
        Context context = this.context;
        if (EnvironmentChecks.isUnsafeEnvironment(context) || !AppContainer.debugMode) {
            Toast.makeText(context, R.string.oops_something_went_wrong, 0).show();
            return;
        }
        HomeActivity home = HomeActivity.instance;
        if (home != null) {
            home.attachCallback(showErrorTask);
        }
    }

    /**
     * Moves the item's title to the front of the favorites registry, then confirms with a toast.
     */
    @Override
    public void skipNext() {
        MediaItem2 item = this.item;
        if (item == null) {
            AppUtils2.throwCleanException();
            throw null;
        }
        favorites.moveToFront(item.title);
        String toast = StringDecoder.decode(-1923816114031732L, StringDecoder.table);
        Toast.makeText(((RowView) binding.target).getContext(), toast, 0).show();
    }

    @Override
    public void skipPrevious() {
        MediaItem2 item = this.item;
        if (item == null) {
            AppUtils2.throwCleanException();
            throw null;
        }
    }

    /**
     * Removes the title from search history, saves the history, then notifies listeners so they
     * see the saved list.
     */
    @Override
    public void toggleShuffle() {
        MediaItem2 item = this.item;
        if (item == null) {
            AppUtils2.throwCleanException();
            throw null;
        }
        String title = item.title;
        SearchHistory store = this.downloadStore;
        store.history.remove(title);
        store.saveHistory();
        store.notifyListeners();
        String toast = StringDecoder.decode(-1924121056709748L, StringDecoder.table);
        Toast.makeText(((RowView) binding.target).getContext(), toast, 0).show();
    }

    /**
     * Initialises the session, then opens the add-to-playlist screen for the item's title.
     */
    @Override
    public void toggleRepeat() {
        MediaItem2 item = this.item;
        if (item == null) {
            AppUtils2.throwCleanException();
            throw null;
        }
        this.binding.getClass();
        Context context = ((RowView) binding.target).getContext();
        AppUtils2.initSession();
        PlaylistsAddActivity.start(context, item.title);
    }

    /**
     * Undoes togglePlayback. The pending list is locked on itself, matching the lock used when the
     * observer was added.
     */
    @Override
    public void playCurrent() {
        ComponentHolder observer = this.observer;
        ArrayList pending = VideoInfoLoader.pendingList;
        synchronized (pending) {
            pending.remove(observer);
        }
        TagInterface config = this.config;
        ActionRunnable3 refreshTask = this.refreshTask;
        ((PreferenceStore) config).removeListener(refreshTask);
        HomeActivity home = HomeActivity.instance;
        if (home != null) {
            home.detachCallback(showErrorTask);
        }
    }

    @Override
    public void pausePlayback() {
        MediaItem2 item = this.item;
        if (item == null) {
            AppUtils2.throwCleanException();
            throw null;
        }
        String title = item.title;
        PlaybackBridge binding = this.binding;
        RowView view = (RowView) binding.target;

        String[] table = StringDecoder.table;

        String url = StringDecoder.decode(-1924022272461940L, table) + AppEndpoints.getSecondaryEndpoint() + StringDecoder.decode(-1924078107036788L, table) + title;
        view.getClass();
        String action = StringDecoder.decode(-1924297150368884L, table);
        Intent intent = new Intent(action);
        intent.setData(Uri.parse(url));
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity. CLEAR_TOP is added alongside it.
        if (!(view.getContext() instanceof Activity)) {
            int flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP;
            intent.setFlags(flags);
        }
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignore) {
            Toast.makeText(view.getContext(), R.string.oops_something_went_wrong, 0).show();
        }
    }

    @Override
    public void releaseResources() {
        ArrayList list = this.items;
        ((CommentsController) this.playlistStore).handleList(list);

        Toast.makeText(((RowView) binding.target).getContext(), StringDecoder.decode(-1924258495663220L, StringDecoder.table), 0).show();
    }

    @Override
    public MediaItem2 getCurrentItem() {
        return this.item;
    }

    @Override
    public void togglePlayback() {

        ComponentHolder observer = this.observer;
        ArrayList pending = VideoInfoLoader.pendingList;
        synchronized (pending) {
            // The contains check stops repeated calls from adding the observer twice, so one
            // playCurrent removes it fully.
            if (!pending.contains(observer)) {
                pending.add(observer);
            }
        }

        TagInterface config = this.config;
        ActionRunnable3 refreshTask = this.refreshTask;
        ((PreferenceStore) config).addListener(refreshTask);
        HomeActivity home = HomeActivity.instance;
        if (home != null) {
            home.attachCallback(showErrorTask);
        }
        applyTextColors(this);
        refreshView();
    }

    @Override
    public void reload() {
        // no-op
    }

    /**
     * Draws the thumbnail, title, age-and-views subtitle and channel label. With no item, only the
     * placeholder image is set, and the text views keep whatever they showed before.
     */
    public final void refreshView() {
        String[] table = StringDecoder.table;
        String imageUrl = null;
        MediaItem2 item = this.item;
        if (item != null) {
            imageUrl = item.thumbnailUrl();
        }
        ThemeColors colors = ((PreferenceStore) this.config).currentColors();
        int placeholderImage = colors.placeholder;
        PlaybackBridge binding = this.binding;
        RowView view = (RowView) binding.target;
        RowView view2 = (RowView) binding.target;
        ImageView image = (ImageView) view.state;
        // A missing item or thumbnail URL shows the theme placeholder. Otherwise Glide loads the
        // image center-cropped and shows the placeholder while loading.
        if (imageUrl == null) {
            image.setImageResource(placeholderImage);
        } else {
            ImageRequestManager requests = (ImageRequestManager) com.bumptech.glide.Glide.with(view.getContext());
            requests.load(imageUrl).centerCrop().placeholder(placeholderImage).into(image);
        }
        MediaItem2 item3 = this.item;
        if (item3 != null) {
            String title;
            String dateStr;
            String subtitle = item3.quality;
            title = item3.subtitle;
            view2.title.setText(title);
            // The item's duration field is used here as the view count.
            long viewCount = item3.duration;
            dateStr = item3.uploadDate();
            // Only a 24-character string containing both decoded markers is turned into a relative
            // age; any other string is shown as it is.
            boolean isDateString = dateStr != null && dateStr.length() == 24 && dateStr.contains(StringDecoder.decode(-1925078834416756L, table)) && dateStr.contains(StringDecoder.decode(-1925087424351348L, table));
            if (isDateString) {
                // parsedDate starts as the current time, so a parse failure gives an age of zero
                // and ends in the minutes-and-seconds branch as 0 and 0.
                Date parsedDate = new Date();
                try {
                    String format = StringDecoder.decode(-1924546258472052L, table);
                    Locale locale = Locale.ENGLISH;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, locale);
                    parsedDate = simpleDateFormat.parse(dateStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (parsedDate != null) {
                    long timeDiff = parsedDate.getTime();
                    this.timeFormatter.getClass();
                    // Taking the absolute difference makes a future date produce the same age as a
                    // past one.
                    long absTimeDiff = Math.abs(timeDiff
                            - System.currentTimeMillis());

                    // Each unit is taken modulo the next larger unit. For example, an age of 90
                    // minutes gives seconds 0, minutes 30, hours 1 and days 0. An age of 40 days
                    // gives days 9, months 1 and years 0. Months use 31-day blocks but years use
                    // 365 days, so 365 days gives months 11 and years 1.
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(absTimeDiff) % 60L;
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(absTimeDiff) % 60L;
                    long hours = TimeUnit.MILLISECONDS.toHours(absTimeDiff) % 24L;
                    long days = TimeUnit.MILLISECONDS.toDays(absTimeDiff) % 31L;
                    long months = (TimeUnit.MILLISECONDS.toDays(absTimeDiff) / 31L) % 12L;
                    long years = TimeUnit.MILLISECONDS.toDays(absTimeDiff) / 365L;
                    // The first non-zero unit picks the format. Under an hour shows minutes and
                    // seconds, and under a day shows hours and minutes. A longer age shows just
                    // the day, month or year count with its label.
                    if (years == 0L && months == 0L && days == 0L && hours == 0L) {
                        String label = StringDecoder.decode(-1924670812523636L, table);
                        StringBuilder sb = MediaUtils.newBuilderWithLong(minutes);
                        sb.append(label);
                        sb.append(seconds);
                        String label2 = StringDecoder.decode(-1924692287360116L, table);
                        sb.append(label2);
                        dateStr = sb.toString();
                    } else if (years == 0L && months == 0L && days == 0L) {
                        String label = StringDecoder.decode(-1924718057163892L, table);
                        StringBuilder sb2 = MediaUtils.newBuilderWithLong(hours);
                        sb2.append(label);
                        sb2.append(minutes);
                        String label2 = StringDecoder.decode(-1924730942065780L, table);
                        sb2.append(label2);
                        dateStr = sb2.toString();
                    } else if (years == 0L && months == 0L) {
                        String label = StringDecoder.decode(-1924765301804148L, table);
                        StringBuilder sb3 = MediaUtils.newBuilderWithLong(days);
                        sb3.append(label);
                        dateStr = sb3.toString();
                    } else if (years == 0L) {
                        String label = StringDecoder.decode(-1924791071607924L, table);
                        StringBuilder sb4 = MediaUtils.newBuilderWithLong(months);
                        sb4.append(label);
                        dateStr = sb4.toString();
                    } else {
                        String label = StringDecoder.decode(-1924838316248180L, table);
                        StringBuilder sb5 = MediaUtils.newBuilderWithLong(years);
                        sb5.append(label);
                        dateStr = sb5.toString();
                    }
                }
            }
            // A negative count leaves the subtitle as the date alone. The plural form is chosen
            // from the count narrowed to int.
            if (viewCount >= 0L) {
                int flags = MediaItem2.flags;
                Object[] countArgs = {AppUtils2.formatCount(viewCount)};
                String quantityString = appContext.context.getResources().getQuantityString(R.plurals.x_views, (int) viewCount, Arrays.copyOf(countArgs, 1));
                String compareText = StringDecoder.decode(-1925057359580276L, table);
                // With no date, or a date equal to the decoded comparison text after trimming, the
                // subtitle is just the view count. Otherwise it is the date, a decoded joiner and
                // the count.
                if (dateStr == null
                        || AppUtils2.equalsSafe(dateStr.trim(), compareText)) {
                    dateStr = quantityString;
                } else {
                    String joinText = StringDecoder.decode(-1925061654547572L, table);
                    dateStr = MediaUtils.appendTwo(TextBuilder.of(dateStr), joinText, quantityString);
                }
            }
            ((TextView) view2.subtitle).setText(dateStr);
            RowView view3 = (RowView) this.binding.target;
            TextView channelView = (TextView) view3.settings;

            // TextUtils.isEmpty treats null as empty, so a missing quality hides the channel
            // label.
            if (TextUtils.isEmpty(subtitle)) {
                channelView.setVisibility(View.GONE);
            } else {
                channelView.setVisibility(View.VISIBLE);
                boolean active = item3.isActive();
                // An active item shows a decoded label with the live icon instead of its quality,
                // and an inactive one clears any icon left from an earlier bind.
                if (active) {
                    channelView.setText(StringDecoder.decode(-1924237020826740L, table));
                    channelView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_row_video_live, 0, 0, 0);
                } else {
                    channelView.setText(subtitle);
                    channelView.setCompoundDrawablesRelative(null, null, null, null);
                }
            }
            DownloadState downloaded = DownloadState.DOWNLOADED;
            boolean hideBadge = downloaded != null;
            ((RowView) this.binding.target).thumbnail.setVisibility(hideBadge ? View.GONE : View.VISIBLE);
            // Passing null hides both download-progress views.
            this.updateDownloadState(null);
        }
    }

    /**
     * Only DOWNLOADING shows the progress bar and overflow text. Any other state, including null,
     * hides both.
     */
    public final void updateDownloadState(DownloadState downloadState) {
        boolean downloading = downloadState == DownloadState.DOWNLOADING;
        PlaybackBridge binding = this.binding;
        ((ProgressBar) ((RowView) binding.target).duration).setVisibility(downloading ? View.VISIBLE : View.GONE);
        ((TextView) ((RowView) binding.target).overflow).setVisibility(downloading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void seekForward() {
        MediaItem2 item = this.item;
        if (item != null) {
            // item is initialized
            try {
                HomeActivity.instance.openVideo(item.title, item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without an item, the failure is caught and passed to AppUtils.reportError, so this
            // callback never throws.
            try {
                AppUtils2.throwCleanException();
                throw null;
            } catch (Exception e) {
                AppUtils.reportError(StringDecoder.decode(-1925096014285940L, StringDecoder.table), e);
            }
        }
    }

    @Override
    public void seekBackward() {
        MediaItem2 item = this.item;
        if (item == null) {
            AppUtils2.throwCleanException();
            throw null;
        }
        this.binding.getClass();
    }

    @Override
    public void removeAllItems() {
        MediaItem2 item = this.item;
        if (item == null) {
            AppUtils2.throwCleanException();
            throw null;
        }
        ((CommentsController) this.playlistStore).sourceProvider.playItem(item.title);
    }

    @Override
    public void showMenu(View v) {
        MediaItem2 item = this.item;
        if (item != null) {
            String title = item.title;
            boolean isFavorite = ((CopyOnWriteArrayList) this.favorites.primary).contains(title);
            boolean isDownloaded = this.downloadStore.history.contains(title);
            MediaItem2 item2 = this.item;
            if (item2 == null) {
                AppUtils2.throwCleanException();
                throw null;
            }
            boolean active = item2.isActive();

            boolean allowed = this.networkChecker.isAllowed();
            HomeActivity home = HomeActivity.instance;
            if (home != null) {
                home.attachCallback(showErrorTask);
            }

            boolean isAllowed = !active && allowed;

            if (isAllowed) {
                DownloadState downloadState = DownloadState.DOWNLOADED;
            }
            RowView target = (RowView) this.binding.target;

            Context context = target.getContext();

            new ObserverRegistry(context, v, Gravity.END);

            AppContainer instance = AppContainer.getInstance();
            instance.getClass();
            ArrayList options = AppContainer.region(isFavorite, isDownloaded);
            try {
                HomeActivity.instance.showItemMenu(options, target);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void refresh() {
        MediaItem2 item = this.item;
        if (item == null) {
            AppUtils2.throwCleanException();
            throw null;
        }
        this.favorites.removeItem(item.title);
        Context context = ((RowView) this.binding.target).getContext();
        Toast.makeText(context, StringDecoder.decode(-1923897718410356L, StringDecoder.table), 0).show();
    }
}
