/*
 * Runs a splash screen: onCreate loads stored settings into AppConfig, starts a StartupTask,
 * colours the status bar and starts the animated gradient background. The static helpers take the
 * activity as an argument; showAlert builds a dialog whose texts and cancelable flag come from
 * SharedPreferences, and openNextScreen either runs a BackgroundTask or finishes and opens
 * HomeActivity, depending on one stored value. createListenerBinding lazily creates the shared
 * ListenerRegistry held by AppContainer and pairs it with new NoOpCallbacks, and onDestroy uses
 * that binding to remove the callbacks from the registry's listener list.
 */
package com.rennolix.mp4mp3.videodownloader;

import observers.Observer;

import service.handler.ClientType;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import app.tasks.BackgroundTask;
import app.tasks.StartupTask;

import app.common.AppConfig;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.R;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.AlertBuilder;

import app.ui.StoreSplashClickListener;
import app.ui.NoOpCallbacks;

import java.util.ArrayList;

import app.zennobex.MultiTaskHandler;

import kotlin.TypeCastException;

import strings.DecodeUtils;

import app.core2.RequestWrapper;
import request.UrlExtractor;

import app.ui3.AppContext;
import app.ui3.AppContainer;
import app.ui3.AppHelper;
import app.ui3.FlagConfig;
import core.ListenerRegistry;
import app.ui3.ServiceLocator;
import app.ui3.StartupConfig;
import app.ui3.AppServices;

public final class StoreSplashActivity extends AppCompatActivity {
    public static final int INITIAL_STATE;
    public Observer observer;
    public View gradientView;
    public boolean isPaused;
    public boolean isReady;
    public boolean shouldPreventCrash = false;
    public final MultiTaskHandler clickHandler = new MultiTaskHandler(this, 17);
    public final ClientType timeoutRunnable = new ClientType(this, 3);

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Each text is read from AppContext.prefs under a decoded key and falls back to a decoded
     * default when the key is absent, so the dialog always has texts to show.
     */
    public static void showAlert(StoreSplashActivity activity) {
        SharedPreferences prefs = AppContext.prefs;
        String[] keys = DecodeUtils.keys;
        String title = prefs.getString(DecodeUtils.getString(-2162654950394996L, keys), DecodeUtils.getString(-2162680720198772L, keys));
        String initialState = AppContext.prefs.getString(DecodeUtils.getString(-2162766619544692L, keys), DecodeUtils.getString(-2162792389348468L, keys));
        String pay = AppContext.prefs.getString(DecodeUtils.getString(-2163020022615156L, keys), DecodeUtils.getString(-2163045792418932L, keys));
        String pause = AppContext.prefs.getString(DecodeUtils.getString(-2163062972288116L, keys), DecodeUtils.getString(-2163088742091892L, keys));
        String home = AppContext.prefs.getString(DecodeUtils.getString(-2163101626993780L, keys), DecodeUtils.getString(-2163127396797556L, keys));
        // Buttons get a true flag only when the stored value equals the decoded constant; an
        // absent key compares the decoded default instead.
        boolean shouldAllowCancelable = DecodeUtils.getString(-2163148871634036L, keys)
                .equals(AppContext.prefs.getString(DecodeUtils.getString(-2163157461568628L, keys), DecodeUtils.getString(-2163183231372404L, keys)));
        AlertBuilder builder = new AlertBuilder(activity, 0);
        builder.params.iconId = android.R.drawable.stat_notify_error;
        AlertBuilder titledBuilder = builder.setTitle(title);
        titledBuilder.params.message = initialState;
        // The three listeners share the activity and the flag and differ only in the index: 2 for
        // the positive button, 1 for the negative, 0 for the neutral.
        titledBuilder.setPositiveButton(pay, new StoreSplashClickListener(activity, shouldAllowCancelable, 2));
        titledBuilder.setNegativeButton(pause, new StoreSplashClickListener(activity, shouldAllowCancelable, 1));
        titledBuilder.setNeutralButton(home, new StoreSplashClickListener(activity, shouldAllowCancelable, 0));
        titledBuilder.create().show();
    }

    /**
     * Any exception from the preference lookup or from starting an activity is printed and
     * swallowed, so the caller never sees a failure.
     */
    public static void openNextScreen(StoreSplashActivity activity) {
        try {
            String[] keys = DecodeUtils.keys;
            if (DecodeUtils.getString(-2163372209933428L, keys)
                    .equals(AppContext.getPrefs().getString(DecodeUtils.getString(-2163380799868020L, keys), DecodeUtils.getString(-2163406569671796L, keys)))) {
                // When the stored value matches, the splash stays open and the BackgroundTask
                // takes over.
                new BackgroundTask(activity, 3).execute();
                return;
            }
            // finish() comes before startActivity, so the splash leaves the back stack;
            // HomeActivity is opened whether or not AppConfig.enabled is set.
            activity.finish();
            if (AppConfig.enabled) {
                activity.startActivity(new Intent(activity, HomeActivity.class));
                return;
            }
            activity.startActivity(new Intent(activity, HomeActivity.class));
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * The registry is created once and cached in registryHolder.target, so later calls reuse it;
     * each call still builds a new UrlExtractor and a new NoOpCallbacks.
     */
    public final UrlExtractor createListenerBinding() {
        Object state = this.observer.state;
        // The getClass() results are discarded; these calls only throw NullPointerException when
        // session or the shared service is null.
        AppContext.session.getClass();
        AppServices.sharedService().getClass();
        AppContainer container = AppContainer.getInstance();
        container.getClass();
        AppHelper registryHolder = container.registryHolder;
        if (registryHolder.target == null) {
            AppServices.sharedService().getClass();
            ServiceLocator.getMainHandler();
            FlagConfig config = ServiceLocator.getConfig();
            registryHolder.target = new ListenerRegistry(config);
        }
        ListenerRegistry mainServiceHandler = (ListenerRegistry) registryHolder.target;
        UrlExtractor urlExtractor = new UrlExtractor();
        urlExtractor.callback = new NoOpCallbacks(14);
        urlExtractor.owner = mainServiceHandler;
        return urlExtractor;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_store_splash);
        StartupConfig.getInstance().loadSettings(this);
        this.observer = new Observer(this, 20);
        String name = AppConfig.name;
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.splabg);
        this.gradientView = findViewById(R.id.activity_store_splash_gradient);
        AppContext appContext = AppContext.getInstance();
        AppContext.getInstance();
        // AppConfig is filled from the stored preferences before the StartupTask is started.
        AppConfig.load(appContext, AppContext.getPrefs());
        RequestWrapper requestWrapper = new RequestWrapper(20);
        new StartupTask(4, this, requestWrapper).execute();
        Window window = getWindow();
        // Draw the status bar background and turn off the translucent status bar.
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        String[] keys = DecodeUtils.keys;
        window.setStatusBarColor(Color.parseColor(DecodeUtils.getString(-2163410864639092L, keys)));
        Drawable background = this.gradientView.getBackground();
        // A missing background throws TypeCastException with a decoded message; a background of
        // another drawable type throws ClassCastException at the cast below.
        if (background == null) {
            throw new TypeCastException(DecodeUtils.getString(-2163445224377460L, keys));
        }
        AnimationDrawable z3 = (AnimationDrawable) background;
        // Frames appear with no fade-in and fade out over 4000 ms, so the gradient changes
        // gradually.
        z3.setEnterFadeDuration(0);
        z3.setExitFadeDuration(4000);
        z3.start();
    }

    @Override
    public final void onDestroy() {
        try {
            // Errors during cleanup are ignored so that super.onDestroy() still runs.
            UrlExtractor urlExtractor = createListenerBinding();
            ListenerRegistry registry = (ListenerRegistry) urlExtractor.owner;
            NoOpCallbacks callbacks = (NoOpCallbacks) urlExtractor.callback;
            ((ArrayList) registry.listeners).remove(callbacks);
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
