/*
 * Runs the floating player as a foreground service. The static startPlayback packs a queue and a
 * panel state into a JSON extra and starts the service. onStartCommand then dispatches on the
 * intent's action string. onCreate registers this service's listeners with the shared
 * FloatingPlayerController and SessionController, builds a PlayerNotification from the app icon
 * and primary color, and registers a receiver for three actions. onDestroy removes the listeners
 * and the receiver. The two start actions parse the JSON, go to the foreground, create a new
 * FloatingPlayerView for the controller and set its queue and size. Every handled action returns
 * 2.
 */
package com.rennolix.mp4mp3.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.ContextThemeWrapper;

import com.rennolix.mp4mp3.videodownloader.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui3.AppContext;
import app.ui3.AppUtils2;
import core.ControllerAction;
import app.ui3.DatabaseHolder;
import app.ui3.FloatingPlayerController;
import app.ui3.FloatingPlayerView;
import app.ui3.PanelState;
import app.ui3.PanelStateParser;
import app.ui3.PlaybackBridge;
import app.ui3.PlayerNotification;
import core.PlayerRequest;
import core.QueueListener;
import app.ui3.ServiceLocator;
import app.ui3.AppServices;
import app.ui3.TaskDispatcher;

import deps.DependencyHolder;
import ai.MediaSession;
import session.SessionController;
import strings.StringDecoder;

public class PlayerService extends Service {

    /**
     * Created in the constructor so that the instance added in onCreate is the same one removed in
     * onDestroy.
     */
    public final TaskDispatcher stateListener;
    public final QueueListener queueListener;
    /**
     * Built on the first start action and reused by every later startForeground call.
     */
    public Notification notification;
    public NotificationManager notificationManager;
    /**
     * Shared controller taken from ServiceLocator in onCreate. Every action except the plain stop
     * works through it.
     */
    public FloatingPlayerController playbackController;
    public SessionController sessionController;
    public PlayerNotification notificationBuilder;
    /**
     * Created and registered in onCreate, and unregistered in onDestroy.
     */
    public PlayerFloatingSizeReceiver sizeReceiver;

    public static final int DEFAULT_FLAGS = 0;

    public PlayerService() {
        this.stateListener = new TaskDispatcher(this, 0);
        this.queueListener = new QueueListener(this);
    }

    /**
     * Builds an explicit intent with one action and one string extra. The extra holds JSON with
     * the items as an array and the state as one of three decoded strings. A JSONException is
     * rethrown as IllegalStateException, so callers get no checked exception.
     */
    public static void startPlayback(Context context, PlayerRequest args) {
        String[] table = StringDecoder.table;

        Intent intent = new Intent(context, PlayerService.class);
        long startActionKey = -1827518652288116L;
        long requestExtraKey = -1827651796274292L;
        long itemsKey = -1817554328161396L;
        long stateKey = -1817571508030580L;

        intent.setAction(StringDecoder.decode(startActionKey, table));
        String extraName = StringDecoder.decode(requestExtraKey, table);

        JSONObject jsonObject = new JSONObject();
        String jsonString;
        try {
            // new JSONArray(Collection) turns each list element into an array entry.
            jsonObject.put(StringDecoder.decode(itemsKey, table), new JSONArray(args.items));
            String stateName = StringDecoder.decode(stateKey, table);
            PanelState state = args.state;
            String modeVal;
            // The states in their declared order are cases 1 to 3; any other throws
            // NoWhenBranchMatchedException.
            switch (state.ordinal() + 1) {
                case 1:
                    modeVal = StringDecoder.decode(-1820625229778036L, table);
                    break;
                case 2:
                    modeVal = StringDecoder.decode(-1820659589516404L, table);
                    break;
                case 3:
                    modeVal = StringDecoder.decode(-1820702539189364L, table);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            jsonObject.put(stateName, modeVal);
            jsonString = jsonObject.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }

        intent.putExtra(extraName, jsonString);

        // From API 26 a background start must go through startForegroundService, after which the
        // service has to call startForeground promptly. The start actions in onStartCommand do so.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Any attempt to bind throws UnsupportedOperationException, so clients reach this service
        // only by sending intents.
        throw new UnsupportedOperationException(StringDecoder.decode(-1827733400652916L, StringDecoder.table));
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        AppContext.init();
        AppContext.initPlayer();

        String[] table = StringDecoder.table;
        long nmKey = -1827857954704500L;
        String nmName = StringDecoder.decode(nmKey, table);
        this.notificationManager = (NotificationManager) getSystemService(nmName);

        AppContext.Companion.getClass();
        DependencyHolder dependencyHolder = AppServices.sharedService();
        dependencyHolder.getClass();

        FloatingPlayerController floatingController = ServiceLocator.getFloatingPlayerController();
        this.playbackController = floatingController;
        ArrayList userList = floatingController.listeners;
        TaskDispatcher stateListenerRef = this.stateListener;
        // The contains check keeps the listener from being added twice to the controller's list.
        // The session list below is guarded the same way.
        if (!userList.contains(stateListenerRef)) {
            userList.add(stateListenerRef);
        }

        SessionController session = ServiceLocator.getSessionController();
        this.sessionController = session;
        ArrayList sessionList = (ArrayList) session.listeners;
        QueueListener queueListenerRef = this.queueListener;
        if (!sessionList.contains(queueListenerRef)) {
            sessionList.add(queueListenerRef);
        }

        NotificationManager nm1 = this.notificationManager;
        FloatingPlayerController fpc = this.playbackController;
        SessionController sess = this.sessionController;
        Object sessionObject = dependencyHolder.mediaSession;
        MediaSession mediaSess = (MediaSession) sessionObject;

        // PlaybackBridge(this, 2) is handed to the notification as its actions object.
        PlaybackBridge actionsController = new PlaybackBridge(this, 2);
        Drawable logoDrawable = getPackageManager().getApplicationIcon(getApplicationInfo());

        Bitmap logoBitmap;
        // A BitmapDrawable's own bitmap is used directly. Any other drawable is drawn into a new
        // ARGB_8888 bitmap of its intrinsic size.
        if (logoDrawable instanceof BitmapDrawable) {
            logoBitmap = ((BitmapDrawable) logoDrawable).getBitmap();
        } else {
            int intrinsicWidth = logoDrawable.getIntrinsicWidth();
            // Drawables with no intrinsic size, such as a ColorDrawable, report -1. Raising
            // non-positive sizes to 1 keeps createBitmap from getting zero or negative dimensions.
            // For example, 96 by 96 stays 96 by 96, and -1 by -1 becomes 1 by 1.
            if (intrinsicWidth <= 0) {
                intrinsicWidth = 1;
            }
            int intrinsicHeight = logoDrawable.getIntrinsicHeight();
            if (intrinsicHeight <= 0) {
                intrinsicHeight = 1;
            }
            logoBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(logoBitmap);
            logoDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            logoDrawable.draw(canvas);
        }

        // Holds a resolved color int rather than a resource id.
        int colorRes = ContextCompat.getColor(this, R.color.color_primary);
        String pkgName = getPackageName();

        PlayerNotification playerNotification = new PlayerNotification(nm1, fpc, sess, mediaSess, actionsController, logoBitmap, colorRes, pkgName);
        this.notificationBuilder = playerNotification;

        this.sizeReceiver = new PlayerFloatingSizeReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(-1827913789279348L, table));
        filter.addAction(StringDecoder.decode(-1827995393657972L, table));
        filter.addAction(StringDecoder.decode(-1828098472873076L, table));

        int api = Build.VERSION.SDK_INT;
        // Flag 4 is RECEIVER_NOT_EXPORTED. The test is api > 26, so API 26 itself takes the
        // two-argument path.
        if (api > 26) {
            registerReceiver(this.sizeReceiver, filter, 4);
        } else {
            registerReceiver(this.sizeReceiver, filter);
        }
    }

    @Override
    public final void onDestroy() {
        // Removes the same listener instances that onCreate added. The receiver is unregistered
        // after super.onDestroy.
        FloatingPlayerController floatingController = this.playbackController;
        floatingController.listeners.remove(this.stateListener);
        ArrayList sessionList = (ArrayList) this.sessionController.listeners;
        sessionList.remove(this.queueListener);
        super.onDestroy();
        unregisterReceiver(this.sizeReceiver);
    }

    @Override
    public final int onStartCommand(Intent incomingIntent, int flags, int startId) {
        // 2 is START_NOT_STICKY, so the system does not recreate the service after killing it. A
        // null intent or a null action ends the call without doing any work.
        super.onStartCommand(incomingIntent, flags, startId);
        if (incomingIntent == null) {
            return 2;
        }

        String[] table = StringDecoder.table;
        String action = incomingIntent.getAction();
        if (action == null) {
            return 2;
        }

        long ACTION_PREVIOUS = -1828180077251700L;
        long ACTION_STOP = -1828248796728436L;
        long ACTION_TOGGLE_PLAYBACK = -1828300336335988L;
        long ACTION_SKIP_NEXT = -1828351875943540L;
        long ACTION_START = -1828403415551092L;
        long ACTION_RELEASE = -1828454955158644L;
        long ACTION_STOP_PLAYER = -1828510789733492L;
        long ACTION_START_FLOATING = -1828566624308340L;

        // Each action is compared in turn with a decoded string. The first match does its work and
        // returns. An action that matches none reaches the IllegalArgumentException at the end.
        String actionStr = StringDecoder.decode(ACTION_PREVIOUS, table);
        if (action.equals(actionStr)) {
            FloatingPlayerView panel = this.playbackController.floatingView;
            // When no panel exists yet, the previous action does nothing.
            if (panel != null) {
                panel.getPlayer().previous();
                return 2;
            }
            return 2;
        }

        actionStr = StringDecoder.decode(ACTION_STOP, table);
        if (action.equals(actionStr)) {
            // stopForeground(true) also removes the notification, and the manager then cancels id
            // 10, the id both start actions post under. The cancel is skipped only if onCreate
            // never set the manager.
            stopForeground(true);
            stopSelf();
            NotificationManager nm = this.notificationManager;
            if (nm != null) {
                nm.cancel(10);
                return 2;
            }
            return 2;
        }

        // Toggle and skip act on the controller directly, without checking for a panel.
        actionStr = StringDecoder.decode(ACTION_TOGGLE_PLAYBACK, table);
        if (action.equals(actionStr)) {
            FloatingPlayerController controller = this.playbackController;
            controller.togglePlayback();
            return 2;
        }

        actionStr = StringDecoder.decode(ACTION_SKIP_NEXT, table);
        if (action.equals(actionStr)) {
            FloatingPlayerController controller = this.playbackController;
            controller.playNext();
            return 2;
        }

        actionStr = StringDecoder.decode(ACTION_START, table);
        if (action.equals(actionStr)) {
            long requestExtraKey = -1828695473327220L;
            String extraName = StringDecoder.decode(requestExtraKey, table);
            String rawJson = incomingIntent.getStringExtra(extraName);

            ArrayList queueItems;
            PanelState targetState;
            // Both the queue array and the state string are required. A missing field or malformed
            // JSON raises JSONException, which is rethrown as IllegalStateException with the raw
            // JSON appended to the message.
            try {
                JSONObject root = new JSONObject(rawJson);
                long KEY_QUEUE2 = -1817210730777716L;
                String q2 = StringDecoder.decode(KEY_QUEUE2, table);
                JSONArray queueArr = root.getJSONArray(q2);
                queueItems = AppUtils2.toStringList(queueArr);
                long KEY_PANEL2 = -1817227910646900L;
                String p2 = StringDecoder.decode(KEY_PANEL2, table);
                String stateStr = root.getString(p2);
                PanelState.Companion.getClass();
                targetState = PanelStateParser.fromString(stateStr);
            } catch (JSONException e) {
                StringBuilder sb = new StringBuilder();
                long errPrefix = -1817352464698484L;
                sb.append(StringDecoder.decode(errPrefix, table));
                sb.append(rawJson);
                throw new IllegalStateException(sb.toString(), e);
            }

            if (this.notification == null) {
                this.notification = this.notificationBuilder.build();
            }

            // From API 29 the three-argument form declares the foreground service type. 2 is the
            // media playback type.
            if (Build.VERSION.SDK_INT >= 29) {
                startForeground(10, this.notification, 2);
            } else {
                startForeground(10, this.notification);
            }

            FloatingPlayerController controller = this.playbackController;
            controller.getClass();

            Context baseContext = controller.appContext;
            // The panel is themed with AppTheme over the controller's context rather than over
            // this service.
            ContextThemeWrapper wrapper = new ContextThemeWrapper(baseContext, R.style.AppTheme);
            // This branch passes false both here and to setQueue below; the other start action
            // passes true to both.
            FloatingPlayerView panelView = new FloatingPlayerView(wrapper, false);

            // A new panel replaces the controller's panel on every start. Callbacks must be
            // attached before showFloatingView shows it.
            controller.floatingView = panelView;
            // Four separate DatabaseHolder instances are made, one for each animation hook, all
            // bound to the same controller.
            DatabaseHolder callback = new DatabaseHolder(controller);
            panelView.fullscreenAnimation = callback;
            panelView.minimizeAnimation = new DatabaseHolder(controller);
            panelView.showAnimation = new DatabaseHolder(controller);
            panelView.hideAnimation = new DatabaseHolder(controller);
            FloatingPlayerView panelView2 = controller.floatingView;
            panelView2.getClass();
            panelView2.playerController = new ControllerAction(controller, 0);
            controller.showFloatingView();

            // The panel is read back from the controller after showFloatingView. The queue is
            // copied into a new ArrayList before it is handed over.
            FloatingPlayerView activePanel = this.playbackController.floatingView;
            activePanel.getClass();
            ArrayList defaultQueue = new ArrayList(queueItems);
            activePanel.getPlayer().setQueue(defaultQueue, false);

            // Mapped index 2 maximizes unless a permission is required and not granted, in which
            // case the panel is minimized. Index 3 always maximizes. Any other index leaves the
            // panel as showFloatingView set it.
            int stateIdx = targetState.ordinal() + 1;
            if (stateIdx == 2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Context ctx = activePanel.getContext();
                    boolean isGranted = Settings.canDrawOverlays(ctx);
                    if (!isGranted) {
                        activePanel.minimize(true);
                    } else {
                        activePanel.maximize(true);
                    }
                } else {
                    activePanel.maximize(true);
                }
            } else if (stateIdx == 3) {
                activePanel.maximize(true);
            }
            return 2;
        }

        actionStr = StringDecoder.decode(ACTION_RELEASE, table);
        if (action.equals(actionStr)) {
            // Unlike the stop-player action, release does not call controller.release. It clears
            // the active flag, unregisters media buttons and closes a panel if one exists.
            AppContext.floatingPlayerActive = false;
            FloatingPlayerController controller = this.playbackController;
            controller.audioManager.unregisterMediaButtonEventReceiver(controller.mediaButtonReceiver);
            FloatingPlayerView panelView = controller.floatingView;
            if (panelView != null) {
                panelView.close();
                return 2;
            }
            return 2;
        }

        actionStr = StringDecoder.decode(ACTION_STOP_PLAYER, table);
        if (action.equals(actionStr)) {
            // Clears the active flag before the controller releases, and leaves the service itself
            // running.
            AppContext.floatingPlayerActive = false;
            this.playbackController.release();
            return 2;
        }

        // Works like the first start action, but reads its own extra and JSON keys and passes true
        // to both the panel constructor and setQueue.
        actionStr = StringDecoder.decode(ACTION_START_FLOATING, table);
        if (action.equals(actionStr)) {
            long requestExtraKey2 = -1828721243130996L;
            String key2 = StringDecoder.decode(requestExtraKey2, table);
            String rawFull = incomingIntent.getStringExtra(key2);

            ArrayList queueFull;
            PanelState stateFull;
            try {
                JSONObject root = new JSONObject(rawFull);
                long qKeyFull = -1817382529469556L;
                String qName = StringDecoder.decode(qKeyFull, table);
                JSONArray arrFull = root.getJSONArray(qName);
                queueFull = AppUtils2.toStringList(arrFull);
                long sKeyFull = -1817399709338740L;
                String sName = StringDecoder.decode(sKeyFull, table);
                String strFull = root.getString(sName);
                PanelState.Companion.getClass();
                stateFull = PanelStateParser.fromString(strFull);
            } catch (JSONException e) {
                StringBuilder sb = new StringBuilder();
                long errFull = -1817524263390324L;
                sb.append(StringDecoder.decode(errFull, table));
                sb.append(rawFull);
                throw new IllegalStateException(sb.toString(), e);
            }

            if (this.notification == null) {
                this.notification = this.notificationBuilder.build();
            }

            if (Build.VERSION.SDK_INT >= 29) {
                startForeground(10, this.notification, 2);
            } else {
                startForeground(10, this.notification);
            }

            FloatingPlayerController controller2 = this.playbackController;
            controller2.getClass();

            Context baseCtx = controller2.appContext;
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(baseCtx, R.style.AppTheme);
            FloatingPlayerView panelFull = new FloatingPlayerView(themeWrapper, true);

            controller2.floatingView = panelFull;
            DatabaseHolder cb1 = new DatabaseHolder(controller2);
            panelFull.fullscreenAnimation = cb1;
            panelFull.minimizeAnimation = new DatabaseHolder(controller2);
            panelFull.showAnimation = new DatabaseHolder(controller2);
            panelFull.hideAnimation = new DatabaseHolder(controller2);
            FloatingPlayerView panelFull2 = controller2.floatingView;
            panelFull2.getClass();
            panelFull2.playerController = new ControllerAction(controller2, 0);
            controller2.showFloatingView();

            FloatingPlayerView activePanelFull = this.playbackController.floatingView;
            activePanelFull.getClass();
            ArrayList arrList = new ArrayList(queueFull);
            activePanelFull.getPlayer().setQueue(arrList, true);

            // The panel size follows the same mapping as in the first start action.
            int branchIdx = stateFull.ordinal() + 1;
            if (branchIdx == 2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Context internalCtx = activePanelFull.getContext();
                    boolean granted = Settings.canDrawOverlays(internalCtx);
                    if (!granted) {
                        activePanelFull.minimize(true);
                    } else {
                        activePanelFull.maximize(true);
                    }
                } else {
                    activePanelFull.maximize(true);
                }
            } else if (branchIdx == 3) {
                activePanelFull.maximize(true);
            }
            return 2;
        }

        // An unrecognized action fails with IllegalArgumentException whose message ends with the
        // action text.
        StringBuilder sbErr = new StringBuilder();
        long errUnknownPrefix = -1828747012934772L;
        String unknownStr = StringDecoder.decode(errUnknownPrefix, table);
        sbErr.append(unknownStr);
        sbErr.append(action);
        String errMsg = sbErr.toString();
        throw new IllegalArgumentException(errMsg);
    }
}
