/*
 * Hosts a video player screen. onCreate binds the layout's views, points the shared presenter,
 * playback controller and favorites registry at this activity, and registers a broadcast receiver.
 * onPostResume reads the video id list from the current intent, fills the title, count and
 * description, and loads the player when a boolean intent extra is true. Picture-in-picture can
 * start from the back button or on open; it depends on a platform feature, a remote flag and user
 * settings, and runs only while the started flag set in onStart is true. onDestroy reverses the
 * shared registrations made in onCreate, and onStop blanks the web player.
 */
package com.rennolix.mp4mp3.app;

import ai.MediaSession;
import app.wrap.PreferenceHolder;
import ai.MultiActionReceiver;
import ai.ObserverRegistry;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.util.Rational;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui3.ActivityHolder;
import app.ui3.AppContainer;
import app.ui3.AppHelper;
import app.ui3.AppContext;
import app.ui3.AppUtils2;
import androidx.appcompat.app.AppCompatActivity;
import app.ui3.ClickActions;
import app.ui3.CommentsController;
import app.ui3.FlagConfig;
import app.ui3.MediaItem2;
import app.ui3.MultiTaskHandler;
import app.ui3.PlayerActivityListener;
import app.ui3.SimpleAction;
import app.ui3.PreferenceStore;
import app.ui3.RefreshCallback;
import app.ui3.ServiceLocator;
import app.ui3.AppServices;
import app.ui3.VideoPlayerPresenter;

import com.rennolix.mp4mp3.videodownloader.R;

import app.ui3.ServiceHolder;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoPlayerActivity extends AppCompatActivity {
    public final ServiceLocator playerLocator;
    public final ServiceLocator appLocator;
    public View playerView;
    public View titleView;
    public View viewsView;
    public View descriptionView;
    public View playPauseButton;
    public View seekBar;
    public View seekBarBackground;
    public View seekBarShadow;
    public View progressText;
    public View toolbar;
    public View favoriteButton;
    public View backButton;
    public MultiActionReceiver actionReceiver;
    /**
     * True between onStart and onStop; enterPipMode returns early while it is false.
     */
    public boolean started;
    public PlayerActivityListener presenterListener;
    /**
     * pipListener, mediaListener and favoritesListener each wrap this activity, and the shown code
     * uses them only to reach its appLocator before a shared service lookup.
     */
    public final PlayerActivityListener pipListener;
    public final PlayerActivityListener mediaListener;
    public final PlayerActivityListener favoritesListener;
    /**
     * Added to the favorites registry's secondary list in onCreate and removed in onDestroy, so
     * the registry can reach this activity only between the two.
     */
    public final ActivityHolder activityHolder;
    public final ServiceLocator featureLocator;
    public final ServiceLocator errorLocator;

    public VideoPlayerActivity() {
        super();
        this.playerLocator = ServiceLocator.playerKey;
        this.appLocator = ServiceLocator.APP;
        this.pipListener = new PlayerActivityListener(this);
        this.mediaListener = new PlayerActivityListener(this);
        this.favoritesListener = new PlayerActivityListener(this);
        this.featureLocator = ServiceLocator.FEATURES;
        this.errorLocator = ServiceLocator.ERRORS;
        this.activityHolder = new ActivityHolder(this);
    }

    /**
     * Builds a new presenter on every call, around a new listener for the activity held by
     * presenterListener, so presenterListener must already be set; onCreate sets it before calling
     * this. The preference store is created in the container's holder on first use and reused
     * after that.
     */
    public final VideoPlayerPresenter createPresenter() {
        VideoPlayerActivity activity = this.presenterListener.activity;
        PlayerActivityListener listener = new PlayerActivityListener(activity);
        AppContainer container = AppContainer.getInstance();
        container.getClass();
        PreferenceHolder serviceHolder = container.preferenceHolder;
        if ((PreferenceStore) serviceHolder.value == null) {
            Context context = ((AppContainer) serviceHolder.target).appContext;
            PreferenceStore.Companion.getClass();
            SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decode(-1903037062253684L, StringDecoder.keys), 0);
            serviceHolder.value = new PreferenceStore(sharedPreferences);
        }
        PreferenceStore preferenceStore = (PreferenceStore) serviceHolder.value;

        return new VideoPlayerPresenter(listener, preferenceStore);
    }

    /**
     * Enters picture-in-picture with an aspect ratio from dimension resources and one play/pause
     * remote action. When the activity is not started it returns without entering, and below API
     * 26 or without PiP support it does nothing.
     */
    public final void enterPipMode() {
        String[] keys = StringDecoder.keys;
        if (!this.started) {
            this.errorLocator.getClass();
            AppContainer container = AppContainer.getInstance();
            container.getClass();
            ServiceHolder reporterHolder = container.mutedStringProvider;
            if (reporterHolder.service == null) {
                reporterHolder.service = new ServiceLocator();
            }
            ServiceLocator reporter = reporterHolder.service;
            String message = StringDecoder.decode(-1920337190521972L, keys);
            new IllegalStateException(message);
            reporter.getClass();
            return;
        }
        if (this.isPipAvailable()) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 0x1A) {
                PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
                // Width and height are dimension resources in pixels, truncated to int; for
                // example 320.0 and 180.0 give a 320:180 ratio.
                int width = (int)this.getResources().getDimension(R.dimen.activity_main_pic_width);
                int height = (int)this.getResources().getDimension(R.dimen.activity_main_pic_height);
                builder.setAspectRatio(new Rational(width, height));
                ArrayList<RemoteAction> actions = new ArrayList<>();
                String action = StringDecoder.decode(-1919954938432628L, keys);
                Intent intent = new Intent(action);
                String extraKey = StringDecoder.decode(-1920015067974772L, keys);
                // Both the broadcast extra and the icon read isPlaying from the web player only
                // while the activity is not destroyed; otherwise they fall back to the paused
                // case.
                boolean isDestroyed = this.isDestroyed();
                boolean playing = false;
                boolean result;
                if (!isDestroyed) {
                    // The player view is cast to PlayerActivityPlayerView, the type the layout
                    // uses for this id, to reach its web player.
                    PlayerView youtubePlayer = ((PlayerActivityPlayerView)this.playerView).playerView;
                    youtubePlayer.getClass();
                    result = youtubePlayer.isPlaying();
                } else {
                    result = false;
                }
                // The broadcast carries 1 while playing and 2 while paused
                Intent extras = intent.putExtra(extraKey, result ? 1 : 2);
                // From API 31 a pending intent must state its mutability, so a second flag is
                // combined with FLAG_UPDATE_CURRENT there. With the fixed request code 3 and
                // FLAG_UPDATE_CURRENT, a repeated call updates the earlier intent's extras instead
                // of creating another pending intent.
                PendingIntent pendingIntent = sdk >= 0x1F ?
                        PendingIntent.getBroadcast(this, 3, extras, 0x2000000 | PendingIntent.FLAG_UPDATE_CURRENT) :
                        PendingIntent.getBroadcast(this, 3, extras, PendingIntent.FLAG_UPDATE_CURRENT);
                if (!this.isDestroyed()) {
                    PlayerView youtubePlayer = ((PlayerActivityPlayerView)this.playerView).playerView;
                    youtubePlayer.getClass();
                    playing = youtubePlayer.isPlaying();
                }
                // The pause icon shows while playing and the play icon while paused.
                Icon icon = Icon.createWithResource(this,
                        playing ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp);
                String title = StringDecoder.decode(-1920040837778548L, keys);
                String description = StringDecoder.decode(-1920088082418804L, keys);
                actions.add(new RemoteAction(icon, title, description, pendingIntent));

                // setActions returns the same builder, so the built params carry both the aspect
                // ratio and the single action.
                this.enterPictureInPictureMode(builder.setActions(actions).build());
            }
        }
    }

    /**
     * Configuration orientation 2 is landscape and 1 is portrait; any other value, such as
     * undefined, leaves the window flags and toolbar unchanged.
     */
    public final void applyOrientation(Configuration configuration) {
        int orientation = configuration.orientation;
        if (orientation == 2) {
            // Immersive fullscreen in landscape
            this.getWindow().getDecorView().setSystemUiVisibility(5894);
            this.toolbar.setVisibility(View.GONE);
        } else if (orientation == 1) {
            // Portrait shows the system bars again, keeps only the stable-layout flag and brings
            // the toolbar back.
            this.getWindow().getDecorView().setSystemUiVisibility(256);
            this.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picture-in-picture counts as available only when the device reports the system feature and
     * the remote boolean flag is on. The flag config is created lazily in the container on the
     * first check and kept.
     */
    public final boolean isPipAvailable() {
        PackageManager packageManager = this.getPackageManager();
        String[] keys = StringDecoder.keys;
        if (packageManager.hasSystemFeature(StringDecoder.decode(-1920182571699316L, keys))) {
            this.featureLocator.getClass();
            AppContainer container = AppContainer.getInstance();
            container.getClass();
            AppHelper flagConfigHolder = container.flagConfigHolder;
            if ((FlagConfig) flagConfigHolder.target == null) {
                flagConfigHolder.target = new FlagConfig(StringDecoder.decode(-1851957016202356L, keys), StringDecoder.decode(-1851780922543220L, keys));
            }
            ((FlagConfig) flagConfigHolder.target).getClass();
            if (FlagConfig.getBoolean(StringDecoder.decode(-1842271864949876L, keys))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Static, taking the activity as a parameter. The video id comes first from the player view's
     * own field and falls back to the video currently loaded in the web player.
     */
    public static void updateFavoriteIcon(VideoPlayerActivity videoPlayerActivity) {
        PlayerActivityPlayerView playerActivityView = (PlayerActivityPlayerView)videoPlayerActivity.playerView;
        PlayerView playerView = playerActivityView.playerView;
        String videoId = playerActivityView.videoId;
        if (videoId == null) {
            playerView.getClass();
            videoId = playerView.currentVideoId;
        }

        String[] keys = StringDecoder.keys;
        // With no id at all the button is hidden; a later call made once an id exists shows it
        // again.
        if (videoId == null) {
            ((ImageView)videoPlayerActivity.favoriteButton).setVisibility(View.GONE);
        } else {
            ((ImageView)videoPlayerActivity.favoriteButton).setVisibility(View.VISIBLE);
            videoPlayerActivity.favoritesListener.activity.appLocator.getClass();
            AppContext.services.getClass();
            // Membership is an exact contains check on the favorites registry's primary list.
            boolean contains1 = ((CopyOnWriteArrayList) ((ObserverRegistry) AppServices.sharedService().favorites).primary).contains(videoId);

            // -7829368 is opaque gray (0xFF888888) and is used when the video is not a favorite; a
            // favorite gets the accent color.
            int favoriteColor = -7829368;
            if (contains1) {
                favoriteColor = ContextCompat.getColor(videoPlayerActivity, R.color.color_accent);
            }

            ((ImageView)videoPlayerActivity.favoriteButton).setColorFilter(favoriteColor, PorterDuff.Mode.SRC_IN);

            String contentDescription;
            if (contains1) {
                // The content description is a fixed prefix, chosen by favorite state, followed by
                // the id, so the two states read differently for each video.
                contentDescription = StringDecoder.decode(-1921084514831476L, keys).concat(videoId);
            } else {
                contentDescription = StringDecoder.decode(-1921136054439028L, keys).concat(videoId);
            }

            ((ImageView)videoPlayerActivity.favoriteButton).setContentDescription(contentDescription);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back enters picture-in-picture instead of leaving only on API 26 and up, when PiP is
        // available and the pipOnBackPressed setting is on. Every other case falls through to the
        // normal back handling.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26 && this.isPipAvailable()) {
            this.pipListener.activity.appLocator.getClass();
            AppContext.services.getClass();
            CommentsController controller = (CommentsController) AppServices.sharedService().playbackSettings;
            boolean enabled;
            if (sdk < 26) {
                controller.getClass();
                enabled = false;
            } else {
                enabled = controller.pipOnBackPressed;
            }
            if (enabled) {
                this.enterPipMode();
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies bar and toolbar visibility when the configuration changes. This callback runs
        // only for changes the activity handles itself without being recreated.
        this.applyOrientation(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_player1);
        try {
            // 8192 is FLAG_SECURE, which keeps the window's content out of screenshots and
            // non-secure displays. An exception here is ignored, so the screen still opens.
            this.getWindow().setFlags(8192, 8192);
        } catch (Exception ignored) {
        }

        this.playerView = this.findViewById(R.id.activity_player_youtube_player_view);
        this.titleView = this.findViewById(R.id.activity_player_title);
        this.viewsView = this.findViewById(R.id.activity_player_views);
        this.descriptionView = this.findViewById(R.id.activity_player_description);
        this.playPauseButton = this.findViewById(R.id.activity_player_play_pause);
        this.seekBar = this.findViewById(R.id.activity_player_seekbar);
        this.seekBarBackground = this.findViewById(R.id.activity_player_seekbar_bg);
        this.seekBarShadow = this.findViewById(R.id.activity_player_seekbar_shadow);
        this.progressText = this.findViewById(R.id.activity_player_progress_text);
        this.toolbar = this.findViewById(R.id.activity_player_toolbar);
        this.favoriteButton = this.findViewById(R.id.activity_player_toolbar_favorite);
        this.backButton = this.findViewById(R.id.activity_player_toolbar_back);
        this.presenterListener = new PlayerActivityListener(this);
        this.playerLocator.getClass();
        // AppUtils2.cipherHelper holds a process-wide presenter made on first use. Its listeners
        // field stores the current player view, and onDestroy clears it.
        if (AppUtils2.cipherHelper == null) {
            AppUtils2.cipherHelper = new VideoPlayerPresenter(4);
        }
        VideoPlayerPresenter presenter = AppUtils2.cipherHelper;
        presenter.getClass();
        // The new player view replaces any earlier one the singleton held, so only the latest
        // activity's view stays registered.
        PlayerActivityPlayerView y = (PlayerActivityPlayerView)this.playerView;
        PlayerActivityPlayerView previous = (PlayerActivityPlayerView)presenter.listeners;
        if (previous != null) {
            previous.getClass();
        }

        presenter.listeners = y;
        this.getWindow().getDecorView().getSystemUiVisibility();
        this.favoritesListener.activity.appLocator.getClass();
        AppContext.services.getClass();
        ObserverRegistry registry = (ObserverRegistry) AppServices.sharedService().favorites;
        ((CommentsController) AppServices.sharedService().controller).activityHolder = this;
        ActivityHolder holder = this.activityHolder;
        // The secondary list is a plain ArrayList, so adds and removes lock on it. The contains
        // check keeps the holder from being added twice.
        synchronized ((ArrayList) registry.secondary) {
            if (!((ArrayList) registry.secondary).contains(holder)) {
                ((ArrayList) registry.secondary).add(holder);
            }
        }
        Bundle extras = this.getIntent().getExtras();
        // Calling getClass on the extras, and later on the id list, throws NullPointerException
        // when the launch intent lacks them, so the caller must supply the list.
        extras.getClass();
        String[] keys = StringDecoder.keys;
        ArrayList<String> videoIds = extras.getStringArrayList(StringDecoder.decode(-1921200478948468L, keys));
        videoIds.getClass();
        boolean showForeground = extras.getBoolean(StringDecoder.decode(-1921346507836532L, keys));
        this.backButton.setOnClickListener(new ClickActions(16));
        PlayerActivityPlayerView player = (PlayerActivityPlayerView)this.playerView;
        player.getClass();
        // The web player is added to fill the player view in both directions; -1 is MATCH_PARENT.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        player.getContext();
        player.addView(player.playerView, layoutParams);

        ((PlayerActivityPlayerView)this.playerView).setClickable(true);
        ((PlayerActivityPlayerView)this.playerView).listener = new PlayerActivityListener(this);
        ((ImageView)this.favoriteButton).setOnClickListener(new ClickActions(17));
        this.findViewById(R.id.activity_player_toolbar_home).setOnClickListener(new ClickActions(18));
        this.findViewById(R.id.activity_player_toolbar_quit).setOnClickListener(new ClickActions(19));
        View foreground = this.findViewById(R.id.activity_player_foreground);
        // The foreground overlay is shown only when the launch intent's boolean extra is true.
        foreground.setVisibility(showForeground ? View.VISIBLE : View.GONE);
        foreground.setOnClickListener(new ClickActions(20));
        PlayerActivityPlayerView y2 = (PlayerActivityPlayerView)this.playerView;
        // The handler gets this activity and the id list. It becomes the web player's callback
        // only when a web player exists.
        MultiTaskHandler handler = new MultiTaskHandler(13, this, videoIds);
        PlayerView webView = y2.playerView;
        if (webView != null) {
            webView.callback = handler;
        }

        ((ImageView)this.playPauseButton).setVisibility(View.GONE);
        ((CustomSeekBar)this.seekBar).setVisibility(View.GONE);
        // The custom playback controls start hidden, but their seek and play/pause listeners are
        // attached here anyway.
        this.seekBarBackground.setVisibility(View.GONE);
        this.seekBarShadow.setVisibility(View.GONE);
        ((TextView)this.progressText).setVisibility(View.GONE);
        ((CustomSeekBar)this.seekBar).listener = new PlayerActivityListener(this);
        ((ImageView)this.playPauseButton).setOnClickListener(new ClickActions(21));
        // Applied once at creation, because onConfigurationChanged reports only later changes.
        this.applyOrientation(this.getResources().getConfiguration());
        // Only a fresh launch, not a restore after recreation, marks the intent with a true
        // boolean extra; onNewIntent does the same for relaunches.
        if (savedInstanceState == null) {
            this.getIntent().putExtra(StringDecoder.decode(-1921501126659188L, keys), true);
        }

        MultiActionReceiver receiver = new MultiActionReceiver(this);
        this.actionReceiver = receiver;
        String filterAction = StringDecoder.decode(-1921707285089396L, keys);
        IntentFilter filter = new IntentFilter(filterAction);
        // Flag 4 is ContextCompat.RECEIVER_NOT_EXPORTED, so only broadcasts from this app reach
        // the receiver.
        ContextCompat.registerReceiver(this, receiver, filter, 4);
        // Adds a new presenter's listener to the preference store and then applies the player
        // colors; onDestroy removes a listener from the store the same way.
        VideoPlayerPresenter listener = this.createPresenter();
        PreferenceStore state = (PreferenceStore) listener.state;
        SimpleAction containers = (SimpleAction) listener.listeners;
        ((PreferenceStore) state).addListener(containers);
        VideoPlayerPresenter.applyPlayerColors(listener);
    }

    @Override
    public final void onDestroy() {
        this.favoritesListener.activity.appLocator.getClass();
        AppContext.services.getClass();
        ObserverRegistry registry = (ObserverRegistry) AppServices.sharedService().favorites;
        CommentsController playback = (CommentsController) AppServices.sharedService().controller;
        // Cleared only while it still points at this activity, so a newer player activity that has
        // already registered keeps its reference.
        if (playback.activityHolder == this) {
            playback.activityHolder = null;
        }
        ActivityHolder holder = this.activityHolder;
        synchronized ((ArrayList) registry.secondary) {
            ((ArrayList) registry.secondary).remove(holder);
        }
        this.unregisterReceiver(this.actionReceiver);
        this.playerLocator.getClass();
        // The singleton is created here too if it is missing; the stored player view is then
        // dropped.
        if (AppUtils2.cipherHelper == null) {
            AppUtils2.cipherHelper = new VideoPlayerPresenter(4);
        }
        VideoPlayerPresenter presenter = AppUtils2.cipherHelper;
        presenter.getClass();
        PlayerActivityPlayerView previous = (PlayerActivityPlayerView)presenter.listeners;
        if (previous != null) {
            previous.getClass();
        }

        presenter.listeners = null;
        VideoPlayerPresenter listener = this.createPresenter();
        PreferenceStore state = (PreferenceStore) listener.state;
        SimpleAction containers = (SimpleAction) listener.listeners;
        ((PreferenceStore) state).removeListener(containers);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch replaces the stored intent after marking it with a true boolean extra, so
        // onPostResume reads the new video list through getIntent.
        if (intent != null) {
            intent.putExtra(StringDecoder.decode(-1921767414631540L, StringDecoder.keys), true);
            this.setIntent(intent);
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // The toolbar is hidden in picture-in-picture and shown again on return.
        this.toolbar.setVisibility(isInPictureInPictureMode ? View.GONE : View.VISIBLE);
        ((PlayerActivityPlayerView)this.playerView).getClass();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Runs after every resume and rereads the id list from the current intent, so a
        // replacement made by onNewIntent takes effect here.
        Bundle extras = this.getIntent().getExtras();
        extras.getClass();
        String[] keys = StringDecoder.keys;
        ArrayList<String> videoIds = extras.getStringArrayList(StringDecoder.decode(-1921973573061748L, keys));
        videoIds.getClass();

        // An empty list ends the method without filling any text or loading the player.
        if (videoIds.isEmpty()) {
            this.errorLocator.getClass();
            AppContainer container = AppContainer.getInstance();
            container.getClass();
            ServiceHolder reporterHolder = container.mutedStringProvider;
            if (reporterHolder.service == null) {
                reporterHolder.service = new ServiceLocator();
            }
            ServiceLocator reporter = reporterHolder.service;
            new IllegalStateException(StringDecoder.decode(-1922119601949812L, keys));
            reporter.getClass();
            return;
        }

        this.mediaListener.activity.appLocator.getClass();
        Object current = AppContext.services;
        current.getClass();
        // Only the first id is looked up in the media session. A miss leaves the title, views and
        // description unchanged and skips the favorite icon update.
        MediaItem2 item = ((MediaSession) AppServices.sharedService().mediaSession).find(videoIds.get(0));
        if (item != null) {
            ((TextView)this.titleView).setText(item.title);
            TextView viewsText = (TextView)this.viewsView;
            int format = MediaItem2.FORMAT;
            // The views line shows item.duration, formatted by AppUtils2.formatCount.
            viewsText.setText(AppUtils2.formatCount(item.duration));
            ((TextView)this.descriptionView).setText(item.description);
            VideoPlayerActivity.updateFavoriteIcon(this);
        }

        Intent currentIntent = this.getIntent();
        // The load step runs only when the intent has this boolean extra and it is true. At the
        // end of the step a boolean extra is written false and the intent is stored again.
        boolean replaceParems = currentIntent.hasExtra(StringDecoder.decode(-1920466039540852L, keys))
                && currentIntent.getBooleanExtra(StringDecoder.decode(-1920672197971060L, keys), false);
        if (replaceParems) {
            int sdk = Build.VERSION.SDK_INT;
            PlayerActivityListener pipListener = this.pipListener;
            // Picture-in-picture on open has the same gates as the back button but reads the
            // pipOnOpen setting, and it is tried before the video loads.
            if (sdk >= 0x1A && this.isPipAvailable()) {
                pipListener.activity.appLocator.getClass();
                current.getClass();
                CommentsController controller = (CommentsController) AppServices.sharedService().playbackSettings;
                boolean enabled;
                if (sdk < 26) {
                    controller.getClass();
                    enabled = false;
                } else {
                    enabled = controller.pipOnOpen;
                }
                if (enabled) {
                    this.enterPipMode();
                }
            }

            // The whole id list goes to the player, and the playback controller is then switched
            // to mode 1.
            Intent intent = this.getIntent();
            ((PlayerActivityPlayerView)this.playerView).loadVideo(videoIds);
            pipListener.activity.appLocator.getClass();
            current.getClass();
            ((CommentsController) AppServices.sharedService().playbackSettings).setMode(1);
            intent.putExtra(StringDecoder.decode(-1920878356401268L, keys), false);
            this.setIntent(intent);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The web player writes its own state into the same bundle, so it is saved with the
        // activity's state.
        WebView webView = ((PlayerActivityPlayerView)this.playerView).playerView;
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.started = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clearing started first makes any later enterPipMode call return early. The web player
        // then loads a fixed string, and its refresh callback is notified if one is set.
        this.started = false;
        PlayerView webView = ((PlayerActivityPlayerView)this.playerView).playerView;
        if (webView != null) {
            webView.loadUrl(StringDecoder.decode(-1830817187171444L, StringDecoder.keys));
            RefreshCallback refreshCallback = webView.listener;
            if (refreshCallback != null) {
                refreshCallback.onRefresh();
            }
        }
    }
}
