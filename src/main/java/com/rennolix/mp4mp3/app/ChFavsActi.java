/*
 * Activity that lists saved favorite entries as videos, with a floating action button, a bottom
 * bar and a sliding player panel. The constructor gathers shared services and listener objects
 * into a DependencyHolder kept as presenter.target. onCreate applies the theme and window styling,
 * inflates the layout, registers those listeners, fills the list from the store and shows the
 * button only when a flag allows. onDestroy unregisters the same listener instances, so both
 * methods must read them from the one holder.
 */
package com.rennolix.mp4mp3.app;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import compat.WindowStyle;

import com.rennolix.mp4mp3.videodownloader.R;

import app.ui3.AppContainer;
import app.ui3.AppContext;
import app.ui3.AppHelper;
import app.ui3.ClickActions;
import app.ui3.FavoritesHolder;
import app.ui3.FlagConfig;
import app.ui3.PlaybackBridge;
import app.ui3.PreferenceStore;
import app.ui3.ServiceLocator;
import app.ui3.VideoListLoader;
import app.ui3.ActionRunnable3;
import app.ui3.AppServices;
import app.ui3.CommentsController;
import app.ui3.DispatchRunnable;
import app.ui3.RecentSearchStore;
import app.ui3.StateUpdater;

import metrics.DependencyHolder;

import java.util.ArrayList;

import json.JsonParser;

import ai.MediaSession;

import strings.StringDecoder;

import ui.style.EdgeToEdgeSupport;

import androidx.appcompat.app.AppCompatDelegate;

public final class ChFavsActi extends AppCompatActivity {
    public final FavoritesHolder controller = new FavoritesHolder(this);

    public View slidingUpPanelLayout;
    public View playerSlidingPanel;
    public View videosView;

    public View toolbar;
    public View fab;
    public View toolbarBack;
    public View title;
    public View content;
    public View bottomBar;
    public final AppHelper presenter;

    /**
     * These service lookups run when the activity object is constructed, before onCreate, so the
     * singletons they reach must already be usable then.
     */
    public ChFavsActi() {
        AppHelper helper = new AppHelper();
        FavoritesHolder favorites = new FavoritesHolder(this);
        PlaybackBridge playback = ((CommentsController) AppServices.sharedService().controller).sourceProvider;
        FlagConfig flags = ServiceLocator.getConfig();
        RecentSearchStore store = AppContainer.getInstance().getSettingsStore();
        MediaSession mediaSession = AppContainer.getInstance().getChannelLoader();
        PreferenceStore prefs = ServiceLocator.getPrefs();

        DependencyHolder deps = new DependencyHolder();
        // Each listener gets a reference to deps. It is created once and kept in deps so that
        // onDestroy can remove the very instance that onCreate added.
        deps.transportName = new StateUpdater(deps, 0);
        deps.sequenceNum = new ActionRunnable3(deps, 1);
        deps.productId = new ServiceLocator();
        deps.sourceExtension = new DispatchRunnable(deps, 0);
        deps.encodedPayload = favorites;
        deps.eventMillis = playback;
        deps.eventCode = flags;
        deps.autoMetadata = store;
        deps.sourceExtensionJsonProto3 = mediaSession;
        deps.uptimeMillis = prefs;

        // onCreate and onDestroy read every dependency back from presenter.target by casting the
        // field it was stored in, so a field and its cast type must stay matched.
        helper.target = deps;
        this.presenter = helper;
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        AppContext.initialized = false;
        // The theme and its optional font overlay are set before setContentView, so the inflated
        // views pick them up; the overlay comes after the base theme so it overrides it.
        setTheme(JsonParser.getThemeResId(this));
        if (EdgeToEdgeSupport.isNightModeSupported()) {
            AppCompatDelegate.setDefaultNightMode(JsonParser.getNightMode(this));
        }
        if (EdgeToEdgeSupport.isFontOverlayEnabled()) {
            setTheme(R.style.FontThemeOverlay);
        }
        WindowStyle.updateStatusBarVisibility(this);
        setContentView(R.layout.channel_favorite_activity);
        WindowStyle.applyKeepScreenOn(this);
        WindowStyle.setLightNavigationBar(this, true);
        WindowStyle.setLightStatusBar(this, true);

        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
            // Failing to set the flag is ignored.
        }

        // These lookups need the layout set above; a missing id returns null and fails at the
        // first use below.
        slidingUpPanelLayout = findViewById(R.id.channel_favorite_activity_sliding_up_panel_layout);
        playerSlidingPanel = findViewById(R.id.channel_favorite_activity_player_sliding_panel);
        videosView = findViewById(R.id.channel_favorite_activity_videos_view);
        toolbar = findViewById(R.id.channel_favorite_activity_toolbar);
        fab = findViewById(R.id.channel_favorite_activity_fab);
        toolbarBack = findViewById(R.id.channel_favorite_activity_toolbar_back);
        title = findViewById(R.id.channel_favorite_activity_title);
        content = findViewById(R.id.channel_favorite_activity_content);
        bottomBar = findViewById(R.id.channel_favorite_activity_bottom_bar);

        toolbarBack.setOnClickListener(new ClickActions(0));
        fab.setOnClickListener(new ClickActions(1));
        ((MainBottomBar) bottomBar).favoritesHolder = new FavoritesHolder(this);

        // Reads the dependencies back in the same field mapping used by the constructor.
        DependencyHolder deps = (DependencyHolder) presenter.target;
        PlaybackBridge playback = (PlaybackBridge) deps.eventMillis;
        FavoritesHolder favorites = (FavoritesHolder) deps.encodedPayload;
        RecentSearchStore store = (RecentSearchStore) deps.autoMetadata;
        StateUpdater playbackCallback = (StateUpdater) deps.transportName;
        ArrayList listeners = ((CommentsController) playback.target).actions;
        // The actions list is an ArrayList, which accepts duplicates, so the contains check keeps
        // the callback from being added twice if onCreate runs again.
        if (!listeners.contains(playbackCallback)) {
            listeners.add(playbackCallback);
        }
        ((FlagConfig) deps.eventCode).addListener((ActionRunnable3) deps.sequenceNum);
        store.addListener((DispatchRunnable) deps.sourceExtension);
        ((PreferenceStore) deps.uptimeMillis).addListener((ServiceLocator) deps.productId);
        DependencyHolder.updatePanel(deps, null, 3);
        deps.applyWindowColors();

        // The store entries are converted by the MediaSession into a video list and submitted as
        // the first page to the VideosView adapter reached through the favorites holder's
        // activity.
        ArrayList list = ((MediaSession) deps.sourceExtensionJsonProto3).toVideoList(store.getEntries());
        VideoListLoader.submitFirstPage(((VideosView) favorites.activity.videosView).adapter, list);
        ChFavsActi activity = favorites.activity;
        // The button is shown only when the decoded flag is true; otherwise GONE removes it from
        // the layout.
        if (!FlagConfig.getBoolean(StringDecoder.decode(-1844419348597876L, StringDecoder.table))) {
            activity.fab.setVisibility(View.GONE);
        } else {
            activity.fab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        // Removes exactly the instances registered in onCreate, before super.onDestroy; removing
        // an object not in an ArrayList leaves the list unchanged.
        DependencyHolder deps = (DependencyHolder) presenter.target;
        PlaybackBridge playback = (PlaybackBridge) deps.eventMillis;
        ((CommentsController) playback.target).actions.remove((StateUpdater) deps.transportName);
        ((FlagConfig) deps.eventCode).removeListener((ActionRunnable3) deps.sequenceNum);
        ((RecentSearchStore) deps.autoMetadata).listeners.remove((DispatchRunnable) deps.sourceExtension);
        ((PreferenceStore) deps.uptimeMillis).removeListener((ServiceLocator) deps.productId);
        super.onDestroy();
    }
}
