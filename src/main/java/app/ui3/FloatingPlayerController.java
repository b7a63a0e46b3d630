/*
 * Drives a player shown in a system overlay window. play stops early when the disabled flag is set
 * or the overlay permission is missing. Otherwise it registers the media button receiver, resolves
 * the start panel state from preferences when none is given, and starts PlayerService with the
 * request. showFloatingView positions an already assigned FloatingPlayerView, adds it to the
 * WindowManager, and wires up its layout and touch listeners. The playback methods act on that
 * view only while floatingView is set; release unregisters the receiver and closes the view.
 */
package app.ui3;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.rennolix.mp4mp3.app.AnalyticsReceiver;
import com.rennolix.mp4mp3.app.OverlayNeedPermissionActivity;
import com.rennolix.mp4mp3.app.PlayerFloatingView;
import com.rennolix.mp4mp3.app.PlayerService;

import core.PlayerRequest;
import prefs.CachedPreference;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import kotlin.TypeCastException;

/**
 * Controller for floating/overlay player
 */
public final class FloatingPlayerController implements PlayerController {
    
    /**
     * Incremented once by each play call that gets past both early returns.
     */
    public int pendingCount;
    /**
     * Assigned from outside this class. showFloatingView needs it non-null, while the other view
     * methods treat null as no view being shown.
     */
    public FloatingPlayerView floatingView;
    public final Context appContext;
    public final ComponentName mediaButtonReceiver;
    public final AudioManager audioManager;
    public final WindowManager windowManager;
    public final ArrayList listeners;
    public final ArrayList callbacks;
    public final int timeoutMs;
    
    public FloatingPlayerController(Context context, PlayerListenerAdapter actionFactory) {
        this.appContext = context.getApplicationContext();
        this.mediaButtonReceiver = new ComponentName(context, AnalyticsReceiver.class);
        String[] keys = StringDecoder.keys;
        // A missing system service fails right away with TypeCastException, instead of a
        // NullPointerException later at the cast.
        Object audioService = context.getSystemService(StringDecoder.decode(-1818623775018100L, keys));
        if (audioService == null) {
            throw new TypeCastException(StringDecoder.decode(-1818954487499892L, keys));
        }
        this.audioManager = (AudioManager) audioService;
        Object windowService = context.getSystemService(StringDecoder.decode(-1818649544821876L, keys));
        if (windowService == null) {
            throw new TypeCastException(StringDecoder.decode(-1818679609592948L, keys));
        }
        this.windowManager = (WindowManager) windowService;
        this.listeners = new ArrayList<>();
        this.callbacks = new ArrayList<>();
        this.timeoutMs = 10000;
    }
    
    /**
     * When permission is missing, play opens OverlayNeedPermissionActivity and returns without
     * starting playback. Nothing is queued, so play has to be called again once permission is
     * granted.
     */
    public void play(List items, PanelState startPlay) {
        String[] keys = StringDecoder.keys;
        if (AppFlags.disabled) {
            Logger.log(StringDecoder.decode(-1819895085337716L, keys));
            return;
        }
        
        Context context = appContext;
        if (needsOverlayPermission(context) && !AppFlags.disabled) {
            Intent intent = new Intent(context, OverlayNeedPermissionActivity.class);
            if (!(context instanceof Activity)) {
                // appContext comes from getApplicationContext, which is not an Activity, so this
                // branch is taken on every call that reaches it.
                intent.addFlags(335544320);
            }
            context.startActivity(intent);
            return;
        }
        
        // The same ComponentName is unregistered in release, so each registration made here is
        // undone there.
        audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
        pendingCount++;
        
        // A null state means the saved panel state is used. It falls back to PanelState.Default
        // when nothing is stored, and it is cached on the preference object so later calls skip
        // the SharedPreferences read.
        if (startPlay == null) {
            // Settings store is created lazily on first use
            CachedPreference statePref = ServiceLocator.getPlayerSettings().panelStatePref;
            if (!statePref.loaded) {
                String stored = ((SharedPreferences) statePref.preferences).getString(StringDecoder.decode(-1820874337881204L, keys), null);
                PanelState loadedState;
                if (stored == null) {
                    loadedState = PanelState.Default;
                } else {
                    loadedState = PanelStateParser.fromString(stored);
                }
                statePref.value = loadedState;
                statePref.loaded = true;
            }
            startPlay = (PanelState) statePref.value;
        }
        PlayerService.startPlayback(context, new PlayerRequest(items, startPlay));
    }
    
    public static boolean needsOverlayPermission(Context ctx) {
        // The runtime check only applies from API 23 (M); below that this returns false without
        // consulting Settings.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(ctx);
    }
    
    public void showFloatingView() {
        final PointF pts = new PointF();
        final PointF newDim = new PointF();
        // The PendingState, both PointF objects and drawingRect are created fresh on each call and
        // passed to the touch listener. drawingRect also goes to the layout listener, so both
        // listeners share one Rect.
        PendingState pendingState = new PendingState(this);
        pendingState.timestamp = 0L;
        
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        
        // Offsets the screen centre by 90 dp to the left and 55 dp up. For example, a 1080 by 1920
        // screen at density 3 gives x = 540 - 270 = 270 and y = 960 - 165 = 795.
        int displayMetricsX = (size.x / 2);
        int displayMetricsY = (size.y / 2);
        displayMetricsX = displayMetricsX - (int) (90f * Resources.getSystem().getDisplayMetrics().density);
        displayMetricsY = displayMetricsY - (int) (55f * Resources.getSystem().getDisplayMetrics().density);
        
        // Log the event
        Analytics.getInstance();
        Analytics.log(StringDecoder.decode(-1819229365406836L, StringDecoder.keys));
        
        FloatingPlayerView view = floatingView;
        WindowManager.LayoutParams fp = view.getWindowLayoutParams();
        fp.x = displayMetricsX;
        fp.y = displayMetricsY;
        
        boolean fullscreen = view.isFullscreen;
        PlayerFloatingView playerView = (PlayerFloatingView) view.playerView;
        // The fullscreen layout is applied to the params before addView. The last argument is true
        // when the player for the current play mode is not visible.
        AppUtils2.applyFullscreen(view, fp, fullscreen, !playerView.getPlayerByType(playerView.buildPlayerConfig().getPlayMode()).isVisible());
        
        windowManager.addView(floatingView, view.getWindowLayoutParams());
        
        final Rect drawingRect = new Rect();
        ViewTreeObserver observer = floatingView.getViewTreeObserver();
        // If the observer is no longer alive, no layout listener is attached for this view.
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new VisibleFrameListener(this, drawingRect));
        }
        
        floatingView.setOnTouchListener(new FloatingTouchListener(this, pts, pendingState, newDim, drawingRect));
    }
    
    /**
     * Undoes the registration made in play and closes the view if one exists. floatingView itself
     * is left set.
     */
    public void release() {
        audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiver);
        FloatingPlayerView fpv = floatingView;
        if (fpv != null) {
            fpv.close();
        }
    }
    
    /** Plays the list from the panel state that the user last left. */
    @Override
    public void submitList(ArrayList items) {
        play(items, null);
    }

    /** Plays the queue's entry at the index in the floating view, if one is shown. */
    @Override
    public void playAt(int index) {
        FloatingPlayerView fpv = floatingView;
        if (fpv != null) {
            // The index must lie within the player's queue. The entry is cast to String before it
            // is loaded.
            fpv.getPlayer().load((String) fpv.getPlayer().getQueue2().get(index));
        }
    }

    /** Plays the queue's next item in the floating view, if one is shown. */
    public void playNext() {
        FloatingPlayerView fpv = floatingView;
        if (fpv != null) {
            fpv.playNext();
        }
    }

    /**
     * Reports false when no view is shown; otherwise returns whether the current player config is
     * active.
     */
    public boolean isPlaying() {
        FloatingPlayerView fpv = floatingView;
        if (fpv != null) {
            return ((PlayerFloatingView) fpv.playerView).buildPlayerConfig().isActive();
        }
        return false;
    }
    
    public void pause() {
        FloatingPlayerView fpv = floatingView;
        if (fpv != null) {
            ((PlayerFloatingView) fpv.playerView).buildPlayerConfig().pause3();
        }
    }
    
    /**
     * Calls the config's clear method, which togglePlayback uses as its resume step.
     */
    public void resume() {
        FloatingPlayerView fpv = floatingView;
        if (fpv != null) {
            ((PlayerFloatingView) fpv.playerView).buildPlayerConfig().clear();
        }
    }

    /** Pauses the floating player while it plays, else resumes it. */
    public void togglePlayback() {
        if (isPlaying()) {
            pause();
        } else {
            resume();
        }
    }
}
