/*
 * Shows a channel screen for a track id passed in the launching intent: its title, a Glide-loaded
 * thumbnail, and back, shuffle and subscribe buttons. The constructor builds a DependencyHolder
 * from shared AppContainer and ServiceLocator objects, creating some of them on first use, and
 * stores it in a PlaybackBridge. onCreate looks the id up in the MediaSession's track map. It then
 * either shows an error and finishes, or fills the views, registers two listeners and loads
 * content. onDestroy removes both listeners before calling super.
 */
package com.rennolix.mp4mp3.app;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import compat.WindowStyle;

import androidx.appcompat.app.AppCompatActivity;

import ai.MediaSession;

import com.bumptech.glide.Glide;
import com.rennolix.mp4mp3.videodownloader.R;

import metrics.DependencyHolder;


import java.util.ArrayList;
import java.util.HashMap;


import androidx.appcompat.app.AppCompatDelegate;

import strings.StringDecoder;

import ui.style.EdgeToEdgeSupport;

import app.ui3.ActionRunnable3;
import app.ui3.ActivityRef2;
import app.ui3.AppContainer;
import app.ui3.AppHelper;
import app.ui3.MediaStreamHelper;
import app.wrap.PreferenceHolder;
import app.ui3.AppContext;
import app.ui3.ClickActions;
import ui.LocalStore;
import app.ui3.PlaybackBridge;
import ui.PreferenceManager;
import app.ui3.PreferenceStore;
import app.ui3.RecentSearchStore;
import app.ui3.ResultHolder;
import app.ui3.ServiceLocator;
import app.ui3.AppServices;
import app.ui3.TagInterface;
import app.ui3.MultiTaskHandler;
import app.ui3.TrackInfo;
import app.ui3.VideoPlayerPresenter;

import json.JsonParser;

public final class YChsActivity extends AppCompatActivity {
    public static final int NO_VALUE = 0;
    public View titleView;
    public View toolbar;
    public View backButton;
    public View shuffleButton;
    public View thumbnailView;
    public View contentView;
    public View subscribeCard;
    public View subscribeText;

    /**
     * component.target holds the DependencyHolder built in the constructor. onCreate and onDestroy
     * cast it back to reach every collaborator.
     */
    public final PlaybackBridge component;

    public YChsActivity() {
        PlaybackBridge bridge = new PlaybackBridge();
        ActivityRef2 view = new ActivityRef2(this);
        AppContainer container = AppContainer.getInstance();
        MediaSession mediaSession = container.getChannelLoader();
        container = AppContainer.getInstance();
        PreferenceHolder presenterRef = container.presenterRef;
        // The presenter is built only while presenterRef is empty. If needed, the LocalStore is
        // created first. Container startup then runs before the presenter wraps the shared
        // MediaSession.
        if ((VideoPlayerPresenter) presenterRef.value == null) {
            PreferenceHolder storeRef = ((AppContainer) presenterRef.target).storeRef;
            if ((LocalStore) storeRef.value == null) {
                Context context = ((AppContainer) storeRef.target).appContext;
                storeRef.value = new LocalStore(context);
            }
            container = AppContainer.getInstance();
            container.startup.start();
            MediaSession session = (MediaSession) AppServices.sharedService().primary;
            presenterRef.value = new VideoPlayerPresenter(session);
        }
        VideoPlayerPresenter presenter = (VideoPlayerPresenter) presenterRef.value;
        AppServices.sharedService();
        PreferenceStore settingsStore = ServiceLocator.getPrefs();
        // The shared notifier is created lazily on first use, backed by a main-thread executor.
        if (ServiceLocator.engine == null) {
            container = AppContainer.getInstance();
            Context applicationContext = container.appContext.getApplicationContext();
            container = AppContainer.getInstance();
            AppHelper executorSlot = container.threadHelper;
            // The executor slot is filled only when empty, with a helper bound to the main
            // looper's thread and a Handler on that looper.
            if ((MediaStreamHelper) executorSlot.target == null) {
                Looper mainLooper = Looper.getMainLooper();
                Thread thread = mainLooper.getThread();
                Handler handler = new Handler(mainLooper);
                executorSlot.target = new MediaStreamHelper(thread, handler, 10, false);
            }
            MediaStreamHelper executor = (MediaStreamHelper) executorSlot.target;
            ServiceLocator.engine = new MultiTaskHandler(12, applicationContext, executor);
        }
        MultiTaskHandler notifier = ServiceLocator.engine;
        container = AppContainer.getInstance();
        PreferenceHolder preferenceSlot = container.preferenceSlot;
        if ((PreferenceManager) preferenceSlot.value == null) {
            preferenceSlot.value = new PreferenceManager();
        }
        // refresh runs on every construction, not only when the manager was first created.
        PreferenceManager.refresh();
        container = AppContainer.getInstance();
        RecentSearchStore prefs = container.getSettingsStore();
        ActivityRef2 host = new ActivityRef2(this);
        DependencyHolder holder = new DependencyHolder();
        // Each collaborator is placed in a fixed holder field that onCreate and onDestroy cast
        // back. For example, uptimeMillis becomes PreferenceStore, eventMillis becomes
        // VideoPlayerPresenter and encodedPayload becomes MultiTaskHandler. Changing one side
        // means changing the matching casts.
        holder.sequenceNum = new ActionRunnable3(holder, 0);
        holder.productId = new ResultHolder(holder);
        holder.eventCode = view;
        holder.autoMetadata = mediaSession;
        holder.eventMillis = presenter;
        holder.uptimeMillis = settingsStore;
        holder.encodedPayload = notifier;
        holder.sourceExtension = prefs;
        holder.sourceExtensionJsonProto3 = host;
        bridge.target = holder;
        component = bridge;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.launchFlag = false;
        // The theme, night mode and optional font overlay are applied before setContentView, so
        // the inflated layout picks them up.
        int themeResource = JsonParser.getThemeResId(this);
        setTheme(themeResource);
        if (EdgeToEdgeSupport.isNightModeSupported()) {
            AppCompatDelegate.setDefaultNightMode(JsonParser.getNightMode(this));
        }
        if (EdgeToEdgeSupport.isFontOverlayEnabled()) {
            setTheme(R.style.FontThemeOverlay);
        }
        WindowStyle.updateStatusBarVisibility(this);
        setContentView(R.layout.activity_channel);
        WindowStyle.applyKeepScreenOn(this);
        WindowStyle.setLightNavigationBar(this, true);
        WindowStyle.setLightStatusBar(this, true);
        try {
            // Passes 8192 as both flags and mask, so only that bit is set and other window flags
            // stay unchanged. Any failure is ignored.
            getWindow().setFlags(8192, 8192);
        } catch (Exception ignored) {
        }

        this.titleView = findViewById(R.id.activity_channel_title);
        this.toolbar = findViewById(R.id.activity_channel_toolbar);
        this.backButton = findViewById(R.id.activity_channel_toolbar_back);
        this.shuffleButton = findViewById(R.id.activity_channel_toolbar_shuffle);
        this.thumbnailView = findViewById(R.id.activity_channel_thumbnail);
        this.contentView = findViewById(R.id.activity_channel_view);
        this.subscribeCard = findViewById(R.id.activity_channel_subscribe_card);
        this.subscribeText = findViewById(R.id.activity_channel_subscribe_text);

        backButton.setOnClickListener(new ClickActions(22));
        shuffleButton.setOnClickListener(new ClickActions(23));
        ((CardView) this.subscribeCard).setOnClickListener(new ClickActions(24));

        BaseBundle intentExtras = this.getIntent().getExtras();
        // These getClass calls act as null checks. Missing extras or a missing id string throw
        // NullPointerException here, before any lookup.
        intentExtras.getClass();

        String extraVideoInfo = intentExtras.getString(StringDecoder.decode(-1979934156721268L, StringDecoder.table));

        DependencyHolder deps = (DependencyHolder) component.target;
        extraVideoInfo.getClass();

        TagInterface platformAccess = (TagInterface) deps.uptimeMillis;
        ActivityRef2 downloadHistoryStore = (ActivityRef2) deps.eventCode;
        MediaSession instance = (MediaSession) deps.autoMetadata;

        final TrackInfo trackInfo;
        // The map is read while holding a lock on the map object itself.
        synchronized ((HashMap) instance.tracks) {
            trackInfo = (TrackInfo) ((HashMap) instance.tracks).get(extraVideoInfo);
        }
        // An unknown id shows an error through the notifier and finishes the activity. No
        // listeners are registered in that case.
        if (trackInfo == null) {
            ((ActivityRef2) deps.sourceExtensionJsonProto3).activity.getString(R.string.oops_something_went_wrong);
            ((MultiTaskHandler) deps.encodedPayload).showError();
            downloadHistoryStore.activity.finish();
        } else {
            deps.transportName = trackInfo;

            final String title = trackInfo.title;
            ((TextView) downloadHistoryStore.activity.titleView).setText(title);

            TrackInfo current = (TrackInfo) deps.transportName;
            // The thumbnail URL comes from the track's artist field and is drawn center-cropped,
            // with the theme's placeholder shown while it loads.
            final String thumbnailUrl = current.artist;
            PreferenceStore settingsStore = (PreferenceStore) platformAccess;
            int placeholder = settingsStore.getThemeConfig().placeholderRes;
            YChsActivity activity = downloadHistoryStore.activity;
            Glide.with(activity)
                    .load(thumbnailUrl)
                    .centerCrop().placeholder(placeholder)
                    .into((ImageView) activity.thumbnailView);

            settingsStore.addListener((ActionRunnable3) deps.sequenceNum);

            VideoPlayerPresenter pointsManager = (VideoPlayerPresenter) deps.eventMillis;
            ResultHolder requestCounterStore = (ResultHolder) deps.productId;
            ArrayList appContext = (ArrayList) pointsManager.owner;
            // The ResultHolder is added only if absent, so running onCreate again does not list it
            // twice in the presenter's owner list.
            if (!appContext.contains(requestCounterStore)) {
                appContext.add(requestCounterStore);
            }

            // Attach comes first, then content is loaded and state refreshed; the later calls rely
            // on deps.transportName being set above.
            DependencyHolder.applyTheme(deps);
            deps.refreshVideos();
            deps.updateSubscribeButton();
        }
    }

    @Override
    public final void onDestroy() {
        // Undoes both registrations from onCreate before calling super. This also runs after an
        // early finish for an unknown track, where ArrayList.remove simply finds nothing to
        // remove.
        DependencyHolder deps = (DependencyHolder) this.component.target;
        TagInterface themeProvider = (TagInterface) deps.uptimeMillis;
        ActionRunnable3 downloadStarter = (ActionRunnable3) deps.sequenceNum;
        ((PreferenceStore) themeProvider).removeListener(downloadStarter);
        VideoPlayerPresenter pointsManager = (VideoPlayerPresenter) deps.eventMillis;
        ResultHolder requestCounterStore = (ResultHolder) deps.productId;
        ArrayList appContext = (ArrayList) pointsManager.owner;
        appContext.remove(requestCounterStore);
        super.onDestroy();
    }
}
