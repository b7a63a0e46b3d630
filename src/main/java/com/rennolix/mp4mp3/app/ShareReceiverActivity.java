/*
 * Handles an incoming share intent. onCreate stores itself in a static field, reads the share
 * location preference, starts the app context and hands the intent to a newly assembled
 * ItemActionsPresenter. createShareController gathers the presenter's dependencies, creating the
 * result handler, result cache and player engine on first use and storing them in shared slots
 * that later calls reuse. Any exception during startup is reported with a fixed message and the
 * activity finishes. onStop cancels a progress dialog that is still showing.
 */
package com.rennolix.mp4mp3.app;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cache.ResultCache;

import androidx.appcompat.app.AppCompatActivity;

import deps.DependencyHolder;

import app.ui3.AppContainer;
import app.ui3.AppHelper;
import app.ui3.AppContext;
import app.ui3.FlagConfig;
import app.ui3.ItemActionsPresenter;
import app.ui3.MediaStreamHelper;
import app.ui3.PlaybackBridge;
import app.ui3.CommentsController;
import app.ui3.MultiTaskHandler;
import app.ui3.NoOpListener;
import app.ui3.ServiceLocator;
import app.ui3.AppServices;
import app.ui3.VideoPlayerPresenter;

import crash.CrashReporter;

import share.ShareHelper;

import strings.StringDecoder;

public final class ShareReceiverActivity extends AppCompatActivity {
    /**
     * Its owner field holds a ProgressDialog, which onStop cancels if it is showing.
     */
    public VideoPlayerPresenter dialogHolder;
    /**
     * Its target is this activity, and createShareController reads the activity back from it.
     */
    public final PlaybackBridge receiverHelper = new PlaybackBridge(this, 16);
    /**
     * Set in onCreate to the most recently created instance.
     */
    public static ShareReceiverActivity instance;

    public final ItemActionsPresenter createShareController() {
        ShareReceiverActivity activity = (ShareReceiverActivity) this.receiverHelper.target;
        ShareReceiverHolder holder = new ShareReceiverHolder(activity);
        DependencyHolder dependencies = AppServices.sharedService();
        AppContainer container = AppContainer.getInstance();
        AppHelper resultHandlerSlot = container.listenerSlot;
        // Each shared slot is filled only when empty, so the first instance created stays in use.
        if ((NoOpListener) resultHandlerSlot.target == null) {
            resultHandlerSlot.target = new NoOpListener(10);
        }
        NoOpListener resultHandler = (NoOpListener) resultHandlerSlot.target;
        CommentsController playbackStatus = (CommentsController) dependencies.playbackStatus;
        MediaStreamHelper mediaHelper = (MediaStreamHelper) dependencies.mediaHelper;
        FlagConfig config = ServiceLocator.getConfig();
        SharedPreferences sharedPreferences = activity.getSharedPreferences(
                StringDecoder.decode(-1890306779188340L, StringDecoder.table), 0);
        AppHelper cacheSlot = AppContainer.getInstance().resultCacheSlot;
        if ((ResultCache) cacheSlot.target == null) {
            cacheSlot.target = new ResultCache(2);
        }
        ResultCache cache = (ResultCache) cacheSlot.target;
        // The engine is built once, with the application context rather than the activity, plus a
        // helper bound to the main looper.
        if (ServiceLocator.engine == null) {
            Context applicationContext = AppContainer.getInstance().appContext.getApplicationContext();
            AppHelper mainThreadSlot = AppContainer.getInstance().threadHelper;
            if ((MediaStreamHelper) mainThreadSlot.target == null) {
                Looper mainLooper = Looper.getMainLooper();
                Thread thread = mainLooper.getThread();
                // The helper records the main thread and a Handler on the main looper.
                mainThreadSlot.target = new MediaStreamHelper(thread, new Handler(mainLooper), 10, false);
            }
            MediaStreamHelper mainThreadHelper = (MediaStreamHelper) mainThreadSlot.target;
            ServiceLocator.engine = new MultiTaskHandler(12, applicationContext, mainThreadHelper);
        }
        MultiTaskHandler playerEngine = ServiceLocator.engine;
        return new ItemActionsPresenter(activity, holder, resultHandler, playbackStatus, mediaHelper, config,
                sharedPreferences, cache, playerEngine);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String[] table = StringDecoder.table;
        super.onCreate(savedInstanceState);
        try {
            instance = this;
            this.dialogHolder = new VideoPlayerPresenter(this);
            // Falls back to SHARE_LOCATION_DEF_STRING when the preference is absent.
            ShareHelper.shareLocation = AppContext.getPreferences().getString(
                    StringDecoder.decode(-1890392678534260L, table), ShareHelper.SHARE_LOCATION_DEF_STRING);
            // initialize runs before start, and both run before the intent is handled.
            AppContext.initialize();
            AppContext.start();
            this.createShareController().handleIntent(this.getIntent());
        } catch (Exception e) {
            // Reports an exception with a fixed message, then finishes the activity.
            CrashReporter.getInstance().report(new Exception(StringDecoder.decode(-1890435628207220L, table)));
            this.finish();
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        VideoPlayerPresenter dialogHolder = this.dialogHolder;
        if (dialogHolder != null) {
            // owner is cast to ProgressDialog, and a null owner skips the cancel.
            Dialog dialog = (ProgressDialog) dialogHolder.owner;
            if (dialog != null && dialog.isShowing()) {
                ((ProgressDialog) this.dialogHolder.owner).cancel();
            }
        }

    }

}
