/*
 * Runs one of many small UI actions on a HomeActivity, picked by the integer type fixed at
 * construction, so one Runnable class can be posted for each step of the screen's setup. The
 * actions set window flags, add and remove sliding-panel views, and apply the stored theme to the
 * window, bars and drawer. Others wire click and text listeners, log an analytics event, build the
 * loading dialogs, count launches for a rating prompt and add a rating fragment. Many cases catch
 * their own exceptions and only print or report them, so a failed step leaves the activity partly
 * updated instead of throwing out of run.
 */
package app.ui3;

import android.app.Activity;
import app.wrap.PreferenceHolder;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import browser.BrowserTab;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.HomeNavigator;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennolix.mp4mp3.videodownloader.R;
import com.zaldaro.materialrating.MaterialRating;
import androidx.core.content.ContextCompat;
import app.ui3.ValueHolder;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import strings.StringDecoder;
import compat.WindowStyle;
import app.worker.DispatchTask;

import java.util.Date;

public final class HomeActivityTask implements Runnable {
    /**
     * Selects the branch of run. The field is final, so each instance always performs the same
     * action.
     */
    public final int type;
    public final HomeActivity activity;

    public HomeActivityTask(HomeActivity homeActivity, int i) {
        this.type = i;
        this.activity = homeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                Window window = this.activity.getWindow();
                // Cases 0 and 1 differ only in the last argument handed to WindowFlagsTask, which
                // AppContext.execute then runs.
                AppContext.execute(new WindowFlagsTask(false, window, 0));
                return;
            }
            case 1: {
                Window window = this.activity.getWindow();
                AppContext.execute(new WindowFlagsTask(false, window, 1));
                return;
            }
            case 2: {
                HomeActivity homeActivity = this.activity;
                try {
                    // Removes the child at index 1 and, if more than one child is still left, the
                    // next one too. With three children, two are removed and one remains.
                    homeActivity.getPanelLayout().removeViewAt(1);
                    if (homeActivity.getPanelLayout().getChildCount() > 1) {
                        homeActivity.getPanelLayout().removeViewAt(1);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    AppUtils.reportError(null, e);
                    return;
                }
            }
            case 3: {
                HomeActivity homeActivity = this.activity;
                try {
                    // Adding panelView while it still has a parent makes addView throw
                    // IllegalStateException, which is reported here instead of propagated.
                    homeActivity.getPanelLayout().addView(homeActivity.panelView);
                    return;
                } catch (Exception e) {
                    AppUtils.reportError(null, e);
                    return;
                }
            }
            case 4:
                this.activity.getPanelLayout().setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                return;
            case 5:
                // Cases 5 and 6 both just clear the pending-action flag.
                this.activity.actionPending = false;
                return;
            case 6:
                this.activity.actionPending = false;
                return;
            case 7: {
                HomeActivity homeActivity = this.activity;
                // The theme is read from the activity's stored preferences and published to the
                // static currentTheme before any color is applied.
                ThemeColors theme = homeActivity.getThemePreferences().getTheme();
                HomeNavigator homeNavigator = HomeActivity.navigator;
                try {
                    HomeActivity.currentTheme = theme;
                    Window window = homeActivity.getWindow();
                    int backgroundRes = theme.backgroundColor;
                    int navigationRes = theme.navigationBarColor;
                    int accentRes = theme.accentColor;
                    // The same background color fills the window and also backgroundView and
                    // containerView; either view is skipped when null.
                    int windowColor = ContextCompat.getColor(homeActivity, backgroundRes);
                    window.setBackgroundDrawable(new ColorDrawable(windowColor));
                    View view = homeActivity.backgroundView;
                    if (view != null) {
                        int viewColor = ContextCompat.getColor(homeActivity, backgroundRes);
                        view.setBackground(new ColorDrawable(viewColor));
                    }
                    View containerView = homeActivity.containerView;
                    if (containerView != null) {
                        int containerColor = ContextCompat.getColor(homeActivity, backgroundRes);
                        containerView.setBackground(new ColorDrawable(containerColor));
                    }
                    int sdkInt = Build.VERSION.SDK_INT;
                    homeActivity.getWindow().setStatusBarColor(ContextCompat.getColor(homeActivity, theme.statusBarColor));
                    // The light status bar flag exists from API 23 and the light navigation bar
                    // flag from API 26. Below those levels only the colors that level supports are
                    // set.
                    if (sdkInt >= 23) {
                        Window statusWindow = homeActivity.getWindow();
                        boolean lightStatusBar = theme.lightStatusBar;
                        homeNavigator.getClass();
                        // 0x2000: light status bar icons
                        int visibility = statusWindow.getDecorView().getSystemUiVisibility();
                        // Only the one bit changes and the other visibility flags are kept. For
                        // example, 0x2010 with lightStatusBar false becomes 0x0010.
                        statusWindow.getDecorView()
                                .setSystemUiVisibility(lightStatusBar ? visibility | 0x2000 : visibility & ~0x2000);
                    }
                    if (sdkInt >= 26) {
                        homeActivity.getWindow().setNavigationBarColor(ContextCompat.getColor(homeActivity, navigationRes));
                        Window navigationWindow = homeActivity.getWindow();
                        boolean lightNavigationBar = theme.lightNavigationBar;
                        homeNavigator.getClass();
                        // 0x10: light navigation bar icons
                        int visibility = navigationWindow.getDecorView().getSystemUiVisibility();
                        navigationWindow.getDecorView()
                                .setSystemUiVisibility(lightNavigationBar ? visibility | 0x10 : visibility & ~0x10);
                    }
                    // Accent and background colors are cached as ints: the accent in a static
                    // field of HomeActivity, the background on this activity.
                    HomeActivity.accentColor = ContextCompat.getColor(HomeActivity.appContext, accentRes);
                    homeActivity.backgroundColor = ContextCompat.getColor(HomeActivity.appContext, backgroundRes);
                    NavigationView navigationView = homeActivity.navigationView;
                    // The accent color goes into the drawer's icon tint and its text color, and each
                    // call redraws the drawer with it.
                    ColorStateList firstTint = ColorStateList.valueOf(ContextCompat.getColor(HomeActivity.appContext, accentRes));
                    navigationView.setItemIconTintList(firstTint);
                    NavigationView secondNavigationView = homeActivity.navigationView;
                    ColorStateList secondTint = ColorStateList.valueOf(ContextCompat.getColor(HomeActivity.appContext, accentRes));
                    secondNavigationView.setItemTextColor(secondTint);
                    // The drawer background uses the navigation bar color, not the background
                    // color.
                    homeActivity.navigationView.setBackgroundColor(ContextCompat.getColor(homeActivity, navigationRes));
                    // always ends in the fallback below
                    try {
                        throw null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // refreshTheme runs from this catch, after all the colors above have been
                        // set.
                        homeActivity.refreshTheme();
                    }
                } catch (Exception e) {
                    // A failure earlier in the block is only printed, so the colors set before it
                    // stay and refreshTheme is not reached.
                    e.printStackTrace();
                }
                return;
            }
            case 8:
                // Kind 3 of SectionClickListener handles the action button, with this task passed
                // in as its owner.
                this.activity.actionButton.setOnClickListener(new SectionClickListener(this, 3));
                return;
            case 9:
                try {
                    Bundle bundle = new Bundle();
                    String[] strArr = StringDecoder.table;
                    // One decoded key/value pair goes in the bundle. The event name is a decoded
                    // prefix followed by the app's package name, and any exception from the
                    // analytics call is printed and dropped.
                    bundle.putString(StringDecoder.decode(-1720616916290676L, strArr), StringDecoder.decode(-1720629801192564L, strArr));
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(HomeActivity.appContext);
                    String eventName = StringDecoder.decode(-1720642686094452L, strArr) + this.activity.getPackageName();
                    analytics.logEvent(eventName, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 10: {
                HomeActivity homeActivity = this.activity;
                // Kinds 0 and 1 of HideClickListener are bound to the close and hide buttons. The
                // panel controller is then attached to the panel's content view.
                homeActivity.closeButton.setOnClickListener(new HideClickListener(this, 0));
                homeActivity.hideButton.setOnClickListener(new HideClickListener(this, 1));
                homeActivity.panelController.attach(homeActivity.panelContent);
                return;
            }
            case 11: {
                HomeActivity homeActivity = this.activity;
                WindowStyle.updateStatusBarVisibility(homeActivity);
                WindowStyle.setLightStatusBar(homeActivity, true);
                WindowStyle.setLightNavigationBar(homeActivity, true);
                homeActivity.progressDialog = new ProgressDialog(homeActivity);
                AppContainer container = AppContainer.getInstance();
                container.getClass();
                PreferenceHolder themeHolder = container.preferenceHolder;
                // The preference store is created on first use from a named SharedPreferences file
                // in private mode (0) and cached in the holder, so later runs reuse it.
                if ((PreferenceStore) themeHolder.value == null) {
                    Context context = ((AppContainer) themeHolder.target).appContext;
                    PreferenceStore.Companion.getClass();
                    SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decode(-1903037062253684L,
                            StringDecoder.table), 0);
                    themeHolder.value = new PreferenceStore(sharedPreferences);
                }
                ThemeColors theme = ((PreferenceStore) themeHolder.value).getTheme();
                homeActivity.loadingDialog = new ProgressDialog(homeActivity);
                if (theme instanceof DarkThemeColors) {
                    homeActivity.progressDialog.setProgressStyle(R.style.DarkThemeProgress);
                    homeActivity.loadingDialog.setProgressStyle(R.style.DarkThemeProgress);
                }
                // Style 0 is ProgressDialog.STYLE_SPINNER. Each dialog ends as an indeterminate
                // spinner with the loading text that neither a touch outside nor the back key can
                // cancel.
                homeActivity.loadingDialog.setProgressStyle(0);
                homeActivity.loadingDialog.setIndeterminate(true);
                homeActivity.loadingDialog.setMessage(homeActivity.getString(R.string.loading));
                homeActivity.loadingDialog.setCanceledOnTouchOutside(false);
                homeActivity.loadingDialog.setCancelable(false);
                homeActivity.progressDialog.setProgressStyle(0);
                homeActivity.progressDialog.setIndeterminate(true);
                homeActivity.progressDialog.setMessage(homeActivity.getString(R.string.loading));
                homeActivity.progressDialog.setCanceledOnTouchOutside(false);
                homeActivity.progressDialog.setCancelable(false);
                return;
            }
            case 12: {
                Window window = this.activity.getWindow();
                // draw the system bar backgrounds instead of a translucent status bar
                window.addFlags(Integer.MIN_VALUE);
                window.clearFlags(67108864);
                return;
            }
            case 13:
                try {
                    // show throws if the activity's window is no longer valid; the catch keeps
                    // that from escaping run.
                    this.activity.progressDialog.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 14: {
                Context context = this.activity;
                // Double-checked creation of the RateHelper singleton from the application
                // context, with defaults of 10 install days, 10 launches and 1 reminder day.
                if (RateHelper.instance == null) {
                    synchronized (RateHelper.class) {
                        if (RateHelper.instance == null) {
                            RateHelper newHelper = new RateHelper();
                            newHelper.installDays = 10;
                            newHelper.launchTimes = 10;
                            newHelper.remindInterval = 1;
                            newHelper.context = context.getApplicationContext();
                            RateHelper.instance = newHelper;
                        }
                    }
                }
                RateHelper rateHelper = RateHelper.instance;
                // These values overwrite the defaults on every run: prompt after one launch, with
                // no install-day wait and at least 10000 days since the last reminder.
                rateHelper.installDays = 0;
                rateHelper.launchTimes = 1;
                rateHelper.remindInterval = 10000;
                Context appContext = (Context) rateHelper.context;
                // A stored install date of 0 means none was recorded, so the current time is saved
                // only on the first run.
                if (appContext.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L)
                        == 0L) {
                    SharedPreferences.Editor editor = appContext.getSharedPreferences("android_rate_pref_file", 0).edit();
                    editor.putLong("android_rate_install_date", new Date().getTime());
                    editor.apply();
                }
                // Each run adds one to the stored launch count. apply writes to disk in the
                // background, but the reads below already see the new value in the shared
                // in-memory preferences.
                int launches = appContext.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0)
                        + 1;
                SharedPreferences.Editor editor = appContext.getSharedPreferences("android_rate_pref_file", 0).edit();
                editor.putInt("android_rate_launch_times", launches);
                editor.apply();
                Activity host = this.activity;
                RateHelper current = RateHelper.instance;
                current.getClass();
                Context prefsContext = (Context) current.context;
                // prompt once enough launches and days have passed since install and the last reminder
                if (prefsContext.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0)
                        >= current.launchTimes) {
                    long installDate = prefsContext.getSharedPreferences("android_rate_pref_file", 0)
                            .getLong("android_rate_install_date", 0L);
                    int installDays = current.installDays;
                    // The L suffix keeps the day-to-millisecond product in long arithmetic. With
                    // installDays 0 the bound is 0 ms; with remindInterval 10000 it is 10000 ×
                    // 86,400,000 = 864,000,000,000 ms, far past int range.
                    if (new Date().getTime() - installDate >= installDays * 86400000L) {
                        // This case never writes the reminder date, so the read gives 0 when none
                        // is stored, and the elapsed time is then the full epoch milliseconds.
                        long remindDate = prefsContext.getSharedPreferences("android_rate_pref_file", 0)
                                .getLong("android_rate_remind_interval", 0L);
                        int remindInterval = current.remindInterval;
                        if (new Date().getTime() - remindDate >= remindInterval * 86400000L) {
                            RateHelper shown = RateHelper.instance;
                            shown.getClass();
                            if (!host.isFinishing()) {
                                // The prompt task is posted 5000 ms later on a Handler bound to
                                // the calling thread's looper, and only if the activity is not
                                // already finishing.
                                new Handler().postDelayed(new DispatchTask(12, shown, host), 5000L);
                            }
                        }
                    }
                }
                return;
            }
            case 15: {
                String[] strArr = StringDecoder.table;
                try {
                    MaterialRating materialRating = new MaterialRating();
                    FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    // Container id 0 adds the rating fragment without attaching it to a view.
                    // commitAllowingStateLoss lets the commit proceed after state was saved
                    // instead of throwing.
                    supportFragmentManager.beginTransaction()
                            .add(0, materialRating, StringDecoder.decode(-1722055730334836L, strArr))
                            .commitAllowingStateLoss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the stack trace is printed and a decoded message is logged.
                    AppUtils.logError(StringDecoder.decode(-1722085795105908L, strArr));
                    return;
                }
            }
            case 16:
                try {
                    // Cases 16 and 17 both clear the overlay container; 16 prints a failure and 17
                    // ignores it.
                    this.activity.overlayContainer.removeAllViews();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 17:
                try {
                    this.activity.overlayContainer.removeAllViews();
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 18: {
                HomeActivity homeActivity = this.activity;
                // Each run adds the watcher again, and a text view keeps duplicate watchers.
                // Running this twice makes every text change reach the watcher twice.
                homeActivity.getSearchInput().addTextChangedListener(homeActivity.searchWatcher);
                return;
            }
            default: {
                HomeActivity homeActivity = this.activity;
                if (!TextUtils.isEmpty(null)) {
                    BrowserTab browserTab = homeActivity.browserTab;
                    if (browserTab != null && browserTab.webView != null) {
                        homeActivity.loadUrl(null);
                        homeActivity.browserTab.webView.requestFocus();
                        homeActivity.browserTab.webView.getUrl();
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
