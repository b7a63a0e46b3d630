/*
 * Lists playlists for the video id that arrives as an intent extra. The constructor builds a
 * delegating adapter. onCreate binds the views, fills the adapter from a snapshot of the shared
 * registry's map, and subscribes a list listener to the registry and a preference listener to the
 * settings store. onDestroy undoes both subscriptions, so the two steps must stay paired. Theme
 * colours come from the preference store, which is created lazily on first access.
 */
package com.rennolix.mp4mp3.app;

import ai.ObserverRegistry;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.mp4mp3.videodownloader.R;

import androidx.core.content.ContextCompat;

import app.ui.ItemAdapter;
import app.ui.PlaylistAdapter;

import app.ui3.ActionRunnable3;
import app.ui3.ActivityRef;
import app.ui3.AppContainer;
import app.ui3.AppHelper;
import app.ui3.AppContext;
import app.ui3.ClickActions;
import app.ui3.FlagConfig;
import app.ui3.MultiTypeAdapter;
import app.ui3.PlaylistsAddActivityRef;
import app.ui3.PreferenceStore;
import app.ui3.ServiceLocator;
import app.ui3.AppServices;
import app.ui3.ThemeColors;

import app.wrap.PreferenceHolder;

import strings.StringDecoder;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class PlaylistsAddActivity extends AppCompatActivity {
    public View toolbar;
    public View importButton;
    public View backButton;
    public View recyclerView;
    public View createButton;
    public ServiceLocator primaryState;
    public ServiceLocator secondaryState;
    public static final int defaultFlag = 0;
    /**
     * Created in onCreate and registered with the settings store; onDestroy removes this same
     * instance.
     */
    public ActionRunnable3 preferenceListener;
    public final PlaylistsAddActivityRef adapterHelper = new PlaylistsAddActivityRef(this);
    /**
     * Added to the registry's secondary list in onCreate and removed in onDestroy.
     */
    public final ActivityRef listListener = new ActivityRef(this);
    /**
     * Read from the intent extra in onCreate; it is null when the extra is absent.
     */
    public String playlistId;
    public final ServiceLocator timerState = ServiceLocator.timerKey;
    public final PlaylistAdapter adapter;

    /**
     * Needs toolbar to be bound, so onCreate calls it last, after the views are found.
     */
    public static final void applyThemeColors(PlaylistsAddActivity activity) {
        ThemeColors colors = activity.getSettings().getThemeColors();
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, colors.background)));
        View toolbar = activity.toolbar;
        toolbar.setBackgroundColor(ContextCompat.getColor(activity, colors.toolbar));
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colors.statusBar));
    }

    /** Opens the screen for a video's id, under the extra that onCreate reads (the rows' "add to playlist"). */
    public static void start(Context context, String videoId) {
        context.startActivity(new Intent(context, PlaylistsAddActivity.class)
                .putExtra(StringDecoder.decode(-1836508018838644L, StringDecoder.table), videoId));
    }

    /**
     * Returns the app-wide PreferenceStore held in the container. The first call creates it from a
     * named SharedPreferences file in private mode (0), and later calls from any screen get the
     * same instance.
     */
    public final PreferenceStore getSettings() {
        AppContainer container = AppContainer.getInstance();
        PreferenceHolder holder = container.preferenceHolder;
        // created lazily on first access
        if ((PreferenceStore) holder.value == null) {
            Context context = ((AppContainer) holder.target).appContext;
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    StringDecoder.decode(-1903037062253684L, StringDecoder.table), 0);
            holder.value = new PreferenceStore(sharedPreferences);
        }
        return (PreferenceStore) holder.value;
    }

    /**
     * The adapter is built here, before onCreate, so the final field is set by the time the list
     * is bound. It gets two delegates, and the ItemAdapter receives its own
     * PlaylistsAddActivityRef.
     */
    public PlaylistsAddActivity() {
        PlaylistsAddActivityRef activityRef = new PlaylistsAddActivityRef(this);
        PlaylistAdapter playlistAdapter = new PlaylistAdapter(1);
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(0);
        playlistAdapter.delegates.add(multiTypeAdapter);
        ItemAdapter itemAdapter = new ItemAdapter(activityRef, 1);
        playlistAdapter.delegates.add(itemAdapter);
        this.adapter = playlistAdapter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String[] table = StringDecoder.table;
        super.onCreate(savedInstanceState);
        AppContext.startupFlag = false;
        this.setContentView(R.layout.activity_playlist_add);

        try {
            // 8192 is WindowManager.LayoutParams.FLAG_SECURE, which keeps this window out of
            // screenshots and screen recordings; any failure is ignored.
            this.getWindow().setFlags(8192, 8192);
        } catch (Exception ignored) {
        }

        View view = this.findViewById(R.id.activity_playlist_add_toolbar);
        this.toolbar = view;
        view = this.findViewById(R.id.activity_playlist_add_toolbar_import);
        this.importButton = view;
        view = this.findViewById(R.id.activity_playlist_add_toolbar_back);
        this.backButton = view;
        view = this.findViewById(R.id.activity_playlist_add_recycler_view);
        this.recyclerView = view;
        view = this.findViewById(R.id.activity_playlist_add_create);
        this.createButton = view;
        this.primaryState = ServiceLocator.networkMonitorKey;
        this.secondaryState = ServiceLocator.hostKey;
        this.preferenceListener = new ActionRunnable3(this, 10);
        RecyclerView list = (RecyclerView) this.recyclerView;
        // Orientation 1 is vertical, and false means not reversed.
        list.setLayoutManager(new LinearLayoutManager(this, 1, false));
        list = (RecyclerView) this.recyclerView;
        list.setAdapter(this.adapter);
        View importButton = this.importButton;
        AppContainer container = AppContainer.getInstance();
        AppHelper configSlot = container.flagConfigHolder;
        // The shared FlagConfig is created once with two fixed arguments if no earlier caller has
        // filled the slot.
        if ((FlagConfig) configSlot.target == null) {
            configSlot.target = new FlagConfig(StringDecoder.decode(-1851957016202356L, table),
                    StringDecoder.decode(-1851780922543220L, table));
        }
        // A false flag hides the import button with GONE, so the button takes no space.
        boolean importEnabled = FlagConfig.getBoolean(StringDecoder.decode(-1844359219055732L, table));
        int visibility;
        if (importEnabled) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        importButton.setVisibility(visibility);
        // Each button gets a ClickActions with its own code: 12 for import, 13 for create and 14
        // for back.
        this.importButton.setOnClickListener(new ClickActions(12));
        this.createButton.setOnClickListener(new ClickActions(13));
        this.backButton.setOnClickListener(new ClickActions(14));
        BaseBundle extras = this.getIntent().getExtras();
        // Requires the intent to carry extras, as start provides; the same key is read back here.
        this.playlistId = extras.getString(StringDecoder.decode(-1836508018838644L, table));
        ArrayList listeners = (ArrayList) ((ObserverRegistry) AppServices.sharedService().registry).secondary;
        ActivityRef listListener = this.listListener;
        // The contains check keeps a repeated onCreate from adding the listener twice.
        if (!listeners.contains(listListener)) {
            listeners.add(listListener);
        }
        ObserverRegistry registry = (ObserverRegistry) AppServices.sharedService().registry;
        // The map values are copied into a list, and the adapter then gets its own copy, so later
        // changes to the registry map don't alter this list in place. Order follows HashMap
        // iteration, which is unspecified.
        ArrayList items = new ArrayList<>(((HashMap) registry.primary).values());
        PlaylistAdapter adapter = this.adapter;
        adapter.items = new ArrayList<>(items);
        adapter.notifyDataSetChanged();
        // Registered after the adapter is filled; onDestroy removes the same instance.
        this.getSettings().addListener(this.preferenceListener);
        applyThemeColors(this);
    }

    @Override
    public final void onDestroy() {
        // Mirrors both registrations from onCreate, so neither the settings store nor the registry
        // keeps referencing this activity.
        this.getSettings().removeListener(this.preferenceListener);
        ((ArrayList) ((ObserverRegistry) AppServices.sharedService().registry).secondary).remove(this.listListener);
        super.onDestroy();
    }
}
