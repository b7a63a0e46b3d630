/*
 * Holds untyped Object fields that serve two roles, depending on which methods are used. As an
 * event builder, putAutoMetadata fills autoMetadata and build checks the required fields, casts
 * each to the type datatransport's EventInternal.Builder expects and returns the event. As a
 * screen helper, applyTheme, updateSubscribeButton, refreshVideos, updatePanel and
 * applyWindowColors cast the same fields to activity, store, presenter and model types and update
 * a channel or favorites screen. Each cast throws ClassCastException when a field holds the other
 * role's type, so callers must fill the fields for the methods they call.
 */
package metrics;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.async.BackgroundTask;
import app.ui3.ActivityRef2;
import app.ui3.FavoritesHolder;
import app.ui3.Marker3;
import app.ui3.PlaybackBridge;
import app.ui3.PreferenceStore;
import app.ui3.RecentSearchStore;
import app.ui3.TagInterface;
import app.ui3.TaggedList;
import app.ui3.ThemeColors;
import app.ui3.TrackInfo;
import app.ui3.VideoListLoader;
import app.ui3.VideoPlayerPresenter;
import app.ui3.VisibilityTask;

import com.rennolix.mp4mp3.app.ChFavsActi;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlayerSlidingPanel;
import com.rennolix.mp4mp3.app.VideosView;
import com.rennolix.mp4mp3.app.YChsActivity;
import com.rennolix.mp4mp3.videodownloader.R;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DependencyHolder {

    /**
     * autoMetadata must already hold a HashMap; while it is null this throws
     * IllegalStateException. A repeated key replaces the earlier value.
     */
    public void putAutoMetadata(String key, String value) {

        HashMap<String, String> data = (HashMap<String, String>) autoMetadata;
        if (data == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        data.put(key, value);
    }

    /**
     * A String transport name for build; a TrackInfo channel model for updateSubscribeButton and
     * refreshVideos.
     */
    public Object transportName;
    /**
     * An EncodedPayload for build; a FavoritesHolder whose activity is the favorites screen for
     * updatePanel and applyWindowColors.
     */
    public Object encodedPayload;
    /**
     * Colors the channel screen from the current theme: window background, subscribe card, toolbar
     * and status bar. The light-icon flag is set from API 23 (M) and the navigation bar from API
     * 26 (O). It then refreshes the subscribe button. Resource ids become colors through
     * ContextCompat.getColor.
     */
    public static void applyTheme(DependencyHolder args) {
        final YChsActivity im = ((ActivityRef2) args.eventCode).activity;
        PreferenceStore prefCls = (PreferenceStore) (TagInterface) args.uptimeMillis;
        final ThemeColors theme = prefCls.currentTheme();
        int windowColor = theme.windowBackgroundColor;
        int statusColor = theme.statusBarColor;
        // The same lightStatusBar value also drives the navigation-bar flag below.
        boolean darkStatus = theme.lightStatusBar;
        int navColor = theme.navigationBarColor;
        int fg = theme.toolbarColor;
        im.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(im, windowColor)));
        ((CardView) im.subscribeCard).setCardBackgroundColor(ContextCompat.getColor(im, fg));
        im.toolbar.setBackgroundColor(ContextCompat.getColor(im, fg));
        int currentapiVersion = Build.VERSION.SDK_INT;
        int colorStatus = ContextCompat.getColor(im, statusColor);
        im.getWindow().setStatusBarColor(colorStatus);
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            // Read-modify-write keeps every other visibility bit; only the light-status bit is set
            // or cleared.
            int flags = im.getWindow().getDecorView().getSystemUiVisibility();
            if (darkStatus) {
                flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags = flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            im.getWindow().getDecorView().setSystemUiVisibility(flags);
        }
        if (currentapiVersion >= Build.VERSION_CODES.O) {
            int navColorInt = ContextCompat.getColor(im, navColor);
            im.getWindow().setNavigationBarColor(navColorInt);
            // Read again after the status-bar write, so the bit set above survives.
            int flags = im.getWindow().getDecorView().getSystemUiVisibility();
            if (darkStatus) {
                flags = flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                flags = flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            im.getWindow().getDecorView().setSystemUiVisibility(flags);
        }
        args.updateSubscribeButton();
    }

    /**
     * Shows or hides the favorites screen's player panel. When bit 1 of flags is set, the id
     * argument is ignored and the bridge's current id is used: flags 1 uses getCurrentId(), flags
     * 0 keeps aId.
     */
    public static void updatePanel(DependencyHolder aContext, String aId, int flags) {
        if ((flags & 1) != 0) {
            aId = ((PlaybackBridge) aContext.eventMillis).getCurrentId();
        }
        List items = ((PlaybackBridge) aContext.eventMillis).getQueueItems();
        ChFavsActi cThis = ((FavoritesHolder) aContext.encodedPayload).activity;
        // No id hides the panel and clears the bottom padding. Otherwise a hidden panel is
        // collapsed while an expanded one stays as is, and the queue goes to the presenter. The
        // content then gets bottom padding equal to the collapsed panel's height so the panel does
        // not cover it.
        if (aId == null) {
            ((SlidingUpPanelLayout) cThis.slidingUpPanelLayout).setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            cThis.content.setPadding(0, 0, 0, 0);
        } else {
            SlidingUpPanelLayout layout = (SlidingUpPanelLayout) cThis.slidingUpPanelLayout;
            if (layout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN) {
                layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            PlayerSlidingPanel panel = (PlayerSlidingPanel) cThis.playerSlidingPanel;
            panel.presenter.onPlaylistLoaded(aId, items);
            panel.items = items;
            cThis.content.setPadding(0, 0, 0, cThis.controller.context.getResources().getDimensionPixelSize(R.dimen.player_sliding_panel_collapsed_height_less_top_margin));
        }
    }
    /**
     * An Integer product id for build; an ActivityRef2 wrapping the channel screen for the UI
     * methods.
     */
    public Object eventCode;
    /**
     * An Integer event code; build does not check it.
     */
    public Object sequenceNum;
    /**
     * A String pseudonymous id; build does not check it.
     */
    public Object productId;
    /**
     * A Long required by build; a PlaybackBridge in updatePanel and a VideoPlayerPresenter in
     * refreshVideos.
     */
    public Object eventMillis;
    /**
     * A Long required by build; a PreferenceStore supplying the current theme in the UI methods.
     */
    public Object uptimeMillis;



    /**
     * A HashMap of String to String, required by build and by putAutoMetadata.
     */
    public Object autoMetadata;



    /**
     * Clear experiment ids as a byte array for build; a RecentSearchStore whose entries hold
     * subscribed ids for updateSubscribeButton.
     */
    public Object sourceExtension;



    /**
     * Encrypted experiment ids as a byte array; build does not check it.
     */
    public Object sourceExtensionJsonProto3;

    /**
     * The channel counts as subscribed when its id is in the store's entries. The text then
     * switches to the subscribed string and the color to the theme's subscribed color; otherwise a
     * fixed subscribe color is used.
     */
    public void updateSubscribeButton() {
        final YChsActivity me = ((ActivityRef2) eventCode).activity;
        TrackInfo channelViewModel = (TrackInfo) transportName;
        RecentSearchStore localPref = (RecentSearchStore) sourceExtension;

        boolean isSubscribed = localPref.entries.items.contains(channelViewModel.id);
        String subText = (isSubscribed) ? HomeActivity.appContext.getString(R.string.yn_subcribed) : HomeActivity.appContext.getString(R.string.yn_subcribe);
        int textColor = (isSubscribed) ? ((PreferenceStore) (TagInterface) uptimeMillis).currentTheme().subscribedTextColor : R.color.channel_activity_text_subscribe;
        ((TextView) me.subscribeText).setText(subText);
        ((TextView) me.subscribeText).setTextColor(ContextCompat.getColor(me, textColor));
    }

    /**
     * Reads the cached TaggedList for the channel id; its position picks the branch, and an
     * uncached id counts as position 0. Position 0 registers a position-1 entry and starts a
     * BackgroundTask for the id. Position 1 posts a VisibilityTask with mode 1 and hides the error
     * and empty views. Position 2 posts mode 0, then mode 2 and shows the empty text when there
     * are no items, or mode 3 and hides it. It then submits the items as the first page. Any other
     * position changes nothing.
     */
    public void refreshVideos() {
        YChsActivity me = ((ActivityRef2) eventCode).activity;
        TrackInfo channelViewModel = (TrackInfo) transportName;
        String id = channelViewModel.id;
        VideoPlayerPresenter refreshVideos = (VideoPlayerPresenter) eventMillis;
        HashMap cache = (HashMap) refreshVideos.listeners;
        TaggedList cac;
        if (!cache.containsKey(id)) {
            cac = new TaggedList(0, id, new ArrayList<>());
        } else {
            cac = (TaggedList) cache.get(id);
        }

        if (cac.position == 0) {
            TaggedList nc = new TaggedList(1, id, new ArrayList<>());
            refreshVideos.register(nc);
            new BackgroundTask(refreshVideos, id, 10).execute();
        } else if (cac.position == 1) {
            VideosView contentView = (VideosView) me.contentView;
            ((Activity) contentView.getContext()).runOnUiThread(new VisibilityTask(contentView, 1));
            VideosView videosView = (VideosView) me.contentView;
            videosView.errorView.setVisibility(View.GONE);
            videosView.emptyView.setVisibility(View.GONE);
        } else if (cac.position == 2) {
            VideosView contentView = (VideosView) me.contentView;
            ((Activity) contentView.getContext()).runOnUiThread(new VisibilityTask(contentView, 0));
            // A copy, so the adapter does not share the cached list.
            ArrayList vso = new ArrayList<>(cac.items);
            VideosView videosView = (VideosView) me.contentView;
            View emptyText = videosView.emptyView;
            if (vso.isEmpty()) {
                ((Activity) videosView.getContext()).runOnUiThread(new VisibilityTask(videosView, 2));
                emptyText.setVisibility(View.VISIBLE);
            } else {
                ((Activity) videosView.getContext()).runOnUiThread(new VisibilityTask(videosView, 3));
                emptyText.setVisibility(View.GONE);
            }
            VideoListLoader.submitFirstPage(videosView.adapter, vso);
        }
    }

    /**
     * Same coloring as applyTheme, but for the favorites screen, with the navigation-bar flag
     * taken from lightNavigationBar and no subscribe button to refresh.
     */
    public void applyWindowColors() {
        final ThemeColors colors = ((PreferenceStore) (TagInterface) uptimeMillis).currentTheme();
        int windowColor = colors.windowBackgroundColor;
        int surface = colors.toolbarColor;
        final ChFavsActi activity = ((FavoritesHolder) encodedPayload).activity;
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, windowColor)));
        activity.toolbar.setBackgroundColor(ContextCompat.getColor(activity, surface));
        int api = Build.VERSION.SDK_INT;
        int statusColor = ContextCompat.getColor(activity, colors.statusBarColor);
        activity.getWindow().setStatusBarColor(statusColor);
        if (api >= Build.VERSION_CODES.M) {
            boolean darkStatus = colors.lightStatusBar;
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (darkStatus) {
                flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags = flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        }
        if (api >= Build.VERSION_CODES.O) {
            int navColor = ContextCompat.getColor(activity, colors.navigationBarColor);
            activity.getWindow().setNavigationBarColor(navColor);
            boolean darkNav = colors.lightNavigationBar;
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (darkNav) {
                flags = flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                flags = flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);

        }
    }

    /**
     * Names every missing required field in one message: with transportName and autoMetadata null
     * the text is "Missing required properties: transportName autoMetadata". sequenceNum,
     * eventCode, productId and both source extensions may be null.
     */
    public EventInternal build() {
        String missing = "";

        if (this.transportName == null) {
            missing += " transportName";
        }
        if (this.encodedPayload == null) {
            missing += " encodedPayload";
        }
        if (this.eventMillis == null) {
            missing += " eventMillis";
        }
        if (this.uptimeMillis == null) {
            missing += " uptimeMillis";
        }
        if (this.autoMetadata == null) {
            missing += " autoMetadata";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // The event is datatransport's, made through its builder; the metadata goes in entry by entry.
        EventInternal.Builder builder = EventInternal.builder()
                .setTransportName((String) this.transportName)
                .setCode((Integer) this.sequenceNum)
                .setEncodedPayload((EncodedPayload) this.encodedPayload)
                .setEventMillis((Long) this.eventMillis)
                .setUptimeMillis((Long) this.uptimeMillis)
                .setProductId((Integer) this.eventCode)
                .setPseudonymousId((String) this.productId)
                .setExperimentIdsClear((byte[]) this.sourceExtension)
                .setExperimentIdsEncrypted((byte[]) this.sourceExtensionJsonProto3);
        // Entries are added in HashMap iteration order, not the order in which they were put.
        for (Map.Entry<String, String> entry : ((HashMap<String, String>) this.autoMetadata).entrySet()) {
            builder.addMetadata(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }


}
