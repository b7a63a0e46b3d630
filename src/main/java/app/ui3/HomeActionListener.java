/*
 * Routes home-screen menu selections, icon taps, stream values, activity results and startup
 * callbacks to the shared HomeActivity. The action code given at construction decides which branch
 * each callback takes. handleMenuItem and handleIconClick either act on the activity directly or
 * build a new listener with another code and pass it to StartupConfig.ensureReady. Several paths
 * end in the same sequence, which reveals the web view and hides the player and the bottom bar.
 * Every use of the web view is null-checked because the view is created lazily and its creation
 * can fail.
 */
package app.ui3;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.media.MediaManager;
import app.media3.StreamCallback;
import app.text.MediaUtils;
import android.webkit.WebView;
import ps.AudioTrack2;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlayerSlidingPanel;
import com.rennolix.mp4mp3.videodownloader.R;
import functions.ValueConsumer;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import strings.StringDecoder;

import java.util.List;

/**
 * Each instance keeps one fixed action code. Code that needs different behaviour creates a new
 * listener with another code rather than changing this one.
 */
public final class HomeActionListener implements StreamCallback, ValueConsumer, HttpRequestExecutor, ActivityResultCallback, DismissCallback {
    /**
     * Picks the branch in three callbacks: 2 and 3 in accept, 8 in onActivityResult, and 4 and 5
     * in showFallback. Any other value takes that method's default branch.
     */
    public final int action;
    /**
     * Views, dialogs and layout methods are reached through this reference, except the tab reload
     * in onFailure, which goes through the static HomeActivity.instance.
     */
    public final HomeActivity activity;

    public HomeActionListener(HomeActivity homeActivity, int action) {
        this.action = action;
        this.activity = homeActivity;
    }

    /**
     * Handles a home-menu selection by resource id. The timer item opens a sleep timer dialog, the
     * dialogsw item switches layout or starts a launch task, and any other id is deferred to
     * StartupConfig.ensureReady.
     */
    public void handleMenuItem(int itemId) {
        StartupConfig startupConfig;
        MediaManager callback;
        String[] keys = StringDecoder.keys;
        // The sliding panel is hidden for every item, before the id is checked.
        this.activity.getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        if (itemId == R.drawable.ic_baseline_timer_24) {
            // The dialog takes its context and inflater from the static HomeActivity.instance, not
            // from the stored activity.
            Activity activity = HomeActivity.instance;
            SleepTimerDialog sleepTimerDialog = new SleepTimerDialog(activity, 0);
            sleepTimerDialog.settings = new DebugFlagLoader();
            View timerView = activity.getLayoutInflater().inflate(R.layout.sleep_timer, null);
            // The stored preference is integer-divided by 60, so a stored 5400 shows as 90 and a
            // stored 59 shows as 0. A missing key gives 0.
            int minutes = AppContext.getPreferences().getInt(StringDecoder.decode(-1895598178897012L, keys), 0) / 60;
            sleepTimerDialog.hoursView = (TextView) timerView.findViewById(R.id.hour);
            sleepTimerDialog.tensView = (TextView) timerView.findViewById(R.id.minute1);
            sleepTimerDialog.onesView = (TextView) timerView.findViewById(R.id.minute0);
            ImageView backspace = (ImageView) timerView.findViewById(R.id.backspace);
            sleepTimerDialog.backspaceView = backspace;
            View backspaceKey = timerView.findViewById(R.id.backspace);
            // Each key is wired only if the inflated layout contains it, so a layout without a key
            // still opens. The dialog is the single click listener for the backspace and all ten
            // digit keys.
            if (null != backspaceKey) {
                backspaceKey.setOnClickListener(sleepTimerDialog);
            }
            View key0 = timerView.findViewById(R.id.key_0);
            if (null != key0) {
                key0.setOnClickListener(sleepTimerDialog);
            }
            View key1 = timerView.findViewById(R.id.key_1);
            if (null != key1) {
                key1.setOnClickListener(sleepTimerDialog);
            }
            View key2 = timerView.findViewById(R.id.key_2);
            if (null != key2) {
                key2.setOnClickListener(sleepTimerDialog);
            }
            View key3 = timerView.findViewById(R.id.key_3);
            if (null != key3) {
                key3.setOnClickListener(sleepTimerDialog);
            }
            View key4 = timerView.findViewById(R.id.key_4);
            if (null != key4) {
                key4.setOnClickListener(sleepTimerDialog);
            }
            View key5 = timerView.findViewById(R.id.key_5);
            if (null != key5) {
                key5.setOnClickListener(sleepTimerDialog);
            }
            View key6 = timerView.findViewById(R.id.key_6);
            if (null != key6) {
                key6.setOnClickListener(sleepTimerDialog);
            }
            View key7 = timerView.findViewById(R.id.key_7);
            if (null != key7) {
                key7.setOnClickListener(sleepTimerDialog);
            }
            View key8 = timerView.findViewById(R.id.key_8);
            if (null != key8) {
                key8.setOnClickListener(sleepTimerDialog);
            }
            View key9 = timerView.findViewById(R.id.key_9);
            if (null != key9) {
                key9.setOnClickListener(sleepTimerDialog);
            }
            // Unlike the keys, this lookup is not null-checked, so the layout must contain
            // finish_last_media. Its starting state mirrors DebugFlagLoader.debugEnabled, and
            // changes are sent to the dialog.
            CompoundButton finishLastMedia = (CheckBox) timerView.findViewById(R.id.finish_last_media);
            finishLastMedia.setChecked(DebugFlagLoader.debugEnabled);
            finishLastMedia.setOnCheckedChangeListener(sleepTimerDialog);
            sleepTimerDialog.setDisplayedTime(minutes);
            // Backspace starts enabled only when there is a non-zero time to erase.
            if (null != backspace) {
                backspace.setEnabled(minutes > 0);
            }
            sleepTimerDialog.setTitle(R.string.action_sleep_timer);
            sleepTimerDialog.setView(timerView);
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, so start and stop
            // presses reach the same click handler in the dialog.
            sleepTimerDialog.setButton(-1, StringResources.getString2(R.string.start), sleepTimerDialog);
            sleepTimerDialog.setButton(-2, StringResources.getString2(R.string.stop), sleepTimerDialog);
            sleepTimerDialog.setOnShowListener(sleepTimerDialog);
            sleepTimerDialog.show();
            return;
        }
        // When HomeActivity.featureEnabled is on, the wait dialog shows and a LaunchTask with code
        // 3 runs. Otherwise a stored preference chooses between applyLayout(false) and showHome.
        if (R.id.dialogsw == itemId) {
            HomeActivity homeActivity = this.activity;
            if (HomeActivity.featureEnabled) {
                homeActivity.waitDialog.show();
                new LaunchTask(homeActivity, 3).execute();
                return;
            }
            String value = AppUtils.getPref(StringDecoder.decode(-1716360603700340L, keys), StringDecoder.decode(-1716399258406004L, keys));
            if (StringDecoder.decode(-1716407848340596L, keys).equals(value)) {
                homeActivity.applyLayout(false);
                return;
            } else {
                homeActivity.showHome();
                return;
            }
        }
        // The item is not acted on here. A MediaManager carrying this listener and the id is
        // handed to StartupConfig.ensureReady.
        startupConfig = StartupConfig.getInstance();
        callback = new MediaManager(this, itemId);
        StringDecoder.decode(-1716416438275188L, keys).equals(AppUtils.getPref(StringDecoder.decode(-1716433618144372L, keys), StringDecoder.decode(-1716459387948148L, keys)));
        startupConfig.ensureReady(callback);
    }

    /**
     * The expected type of the value depends on action: an AudioTrack2 for 2, and a Throwable for
     * 3 and the default. A value of the wrong type raises a ClassCastException, which the
     * surrounding try catches and prints.
     */
    @Override
    public void accept(Object object) {
        switch (this.action) {
            case 2:
                try {
                    HomeActivity homeActivity = this.activity;
                    homeActivity.onAudioTrack((AudioTrack2) object);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            case 3:
                // Reporting is tried first and any failure in it is swallowed, so onError still
                // runs.
                try {
                    try {
                        AppUtils.reportError(null, new Exception((Throwable) object));
                    } catch (Exception ex) {}

                    this.activity.onError((Throwable) object);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            // The ActionTask with code 7 is posted to the main thread first. If posting throws,
            // the method returns and the error is never reported.
            default:
                try {
                    AppContext.runOnMainThread(new ActionTask(this, 7));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                try {
                    AppUtils.reportError(null, new Exception(StringDecoder.decode(-1722029960531060L, StringDecoder.keys), (Throwable) object));
                } catch (Exception ex) {}
        }
    }

    /**
     * Responds to a tap on a home icon identified by its drawable id; -1111 means no icon and is
     * ignored. The ic_fb_128 icon loads a page and switches layout directly. igicon, musicplayer1,
     * ic_youtube_128 and ggicon each hand a listener to StartupConfig.ensureReady. An unknown id
     * only triggers creation of the web view.
     */
    public void handleIconClick(int itemId) {
        if (itemId == -1111) {
            return;
        }
        String[] keys = StringDecoder.keys;
        HomeActivity activity = this.activity;
        // Creation failures, including Errors, are printed and swallowed, so webView can still be
        // null in the code below.
        if (activity.webView == null) {
            try {
                activity.initWebView();
            } catch (Exception | Error ex) {
                ex.printStackTrace();
            }
        }
        WebView view;
        View container;
        // The page load is issued before resetLayout runs. Afterwards homeView, the web view and
        // webContainer become visible. playerView and bottomBar become INVISIBLE, which, unlike
        // GONE, keeps their layout space.
        if (itemId == R.drawable.ic_fb_128) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(-1769678327712884L, keys), StringDecoder.decode(-1769721277385844L, keys));
            } catch (Exception ignored) {
            }
            view = activity.webView;
            if (null != view) {
                view.loadUrl(StringDecoder.decode(-1769734162287732L, keys));
            }
            activity.resetLayout();
            activity.homeView.setVisibility(View.VISIBLE);
            view = activity.webView;
            if (null != view) {
                view.setVisibility(View.VISIBLE);
            }
            activity.playerView.setVisibility(View.INVISIBLE);
            activity.bottomBar.setVisibility(View.INVISIBLE);
            container = activity.webContainer;
            if (null != container) {
                container.setVisibility(View.VISIBLE);
            }
        } else if (R.drawable.igicon == itemId) {
            activity.resetLayout();
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(-1769837241502836L, keys), StringDecoder.decode(-1769880191175796L, keys));
            } catch (Exception ignored) {
            }
            try {
                StartupConfig startupConfig = StartupConfig.getInstance();
                HomeActionListener listener = new HomeActionListener(activity, 4);
                StringDecoder.decode(-1769901666012276L, keys).equals(AppUtils.getPref(StringDecoder.decode(-1769918845881460L, keys), StringDecoder.decode(-1769944615685236L, keys)));
                startupConfig.ensureReady(listener);
                return;
            } catch (Exception ignored) {
            }
        } else if (R.drawable.musicplayer1 == itemId) {
            activity.resetLayout();
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(-1769948910652532L, keys), StringDecoder.decode(-1769991860325492L, keys));
            } catch (Exception ignored) {
            }
            try {
                StartupConfig startupConfig = StartupConfig.getInstance();
                NoOpListener listener = new NoOpListener(13);
                StringDecoder.decode(-1770013335161972L, keys).equals(AppUtils.getPref(StringDecoder.decode(-1770030515031156L, keys), StringDecoder.decode(-1770056284834932L, keys)));
                startupConfig.ensureReady(listener);
                return;
            } catch (Exception ignored) {
            }
        } else if (R.drawable.ic_youtube_128 == itemId) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(-1770060579802228L, keys), StringDecoder.decode(-1770103529475188L, keys));
            } catch (Exception ignored) {
            }
            try {
                StartupConfig startupConfig = StartupConfig.getInstance();
                HomeActionListener listener = new HomeActionListener(activity, 5);
                StringDecoder.decode(-1770125004311668L, keys).equals(AppUtils.getPref(StringDecoder.decode(-1770142184180852L, keys), StringDecoder.decode(-1770163659017332L, keys)));
                startupConfig.ensureReady(listener);
                return;
            } catch (Exception exYt) {
                activity.resetLayout();
                activity.homeView.setVisibility(View.VISIBLE);
                view = activity.webView;
                if (null != view) {
                    view.setVisibility(View.VISIBLE);
                }
                activity.playerView.setVisibility(View.INVISIBLE);
                activity.bottomBar.setVisibility(View.INVISIBLE);
                container = activity.webContainer;
                if (null != container) {
                    container.setVisibility(View.VISIBLE);
                }
                view = activity.webView;
                if (null != view) {
                    view.loadUrl(StringDecoder.decode(-1770167953984628L, keys));
                }
            }
        } else if (itemId == R.drawable.ggicon) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(-1770262443265140L, keys), StringDecoder.decode(-1770305392938100L, keys));
            } catch (Exception ignored) {
            }
            try {
                StartupConfig startupConfig = StartupConfig.getInstance();
                HomeActionListener listener = new HomeActionListener(activity, 6);
                StringDecoder.decode(-1770326867774580L, keys).equals(AppUtils.getPref(StringDecoder.decode(-1770344047643764L, keys), StringDecoder.decode(-1770374112414836L, keys)));
                startupConfig.ensureReady(listener);
                return;
            } catch (Exception exGg) {
                activity.resetLayout();
                activity.homeView.setVisibility(View.VISIBLE);
                view = activity.webView;
                if (null != view) {
                    view.setVisibility(View.VISIBLE);
                }
                activity.playerView.setVisibility(View.INVISIBLE);
                activity.bottomBar.setVisibility(View.INVISIBLE);
                container = activity.webContainer;
                if (null != container) {
                    container.setVisibility(View.VISIBLE);
                }
                view = activity.webView;
                if (null != view) {
                    view.loadUrl(StringDecoder.decode(-1770378407382132L, keys));
                }
            }
        }
    }

    /**
     * Action 8 and every other action both start a HomeDataTask with code 4, whatever the result,
     * and then branch on the result code. A result code of 1 turns HomeActivity.featureEnabled on
     * and hides the menu. A result code of 2 turns it off and shows a short toast. Any other
     * result code, including a cancelled result, does nothing more. The default branch also calls
     * refreshUi before hiding the menu, and its toast text differs.
     */
    @Override
    public void onActivityResult(Object obj) {
        HomeActivity activity = this.activity;
        switch (this.action) {
            case 8: {
                ActivityResult result = (ActivityResult) obj;
                ExitTimer exitTimer = (ExitTimer) AppContext.exitTimer;
                new HomeDataTask(4).execute();
                int resultCode = result.getResultCode();
                if (resultCode == 1) {
                    HomeActivity.featureEnabled = true;
                    activity.setMenuVisible(false);
                    return;
                } else if (resultCode == 2) {
                    HomeActivity.featureEnabled = false;
                    Toast.makeText(activity, StringDecoder.decode(-1720707110603892L, StringDecoder.keys), 0).show();
                    return;
                } else {
                    return;
                }
            }
            default: {
                ActivityResult result = (ActivityResult) obj;
                ExitTimer exitTimer = (ExitTimer) AppContext.exitTimer;
                new HomeDataTask(4).execute();
                int resultCode = result.getResultCode();
                if (resultCode == 1) {
                    HomeActivity.featureEnabled = true;
                    activity.refreshUi();
                    activity.setMenuVisible(false);
                    return;
                } else if (resultCode == 2) {
                    HomeActivity.featureEnabled = false;
                    Toast.makeText(activity, StringDecoder.decode(-1722150219615348L, StringDecoder.keys), 0).show();
                    return;
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void onDismiss() {
        this.activity.hideOverlay();
    }

    @Override
    public void onSuccess() {
    }

    /**
     * Dismisses the loading dialog, then reloads the current tab with false. The url comes from
     * the stored activity's tabState, but the call goes through the static HomeActivity.instance.
     */
    @Override
    public void onFailure() {
        HomeActivity activity = this.activity;
        activity.loadingDialog.dismiss();
        HomeActivity.instance.loadTab(activity.tabState.url, false);
    }

    /**
     * Shows the web layout and loads a page chosen by action. Code 4 skips resetLayout and loads
     * the page before hiding the player. Code 5 and all other codes reset the layout first and
     * load the page last.
     */
    @Override
    public void showFallback() {
        HomeActivity activity = this.activity;
        WebView webView;
        View container;
        switch (this.action) {
            case 4: {
                String[] keys = StringDecoder.keys;
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode(-1720054275574900L, keys), StringDecoder.decode(-1720097225247860L, keys));
                } catch (Exception ignored) {
                }
                activity.homeView.setVisibility(View.VISIBLE);
                webView = activity.webView;
                if (null != webView) {
                    webView.setVisibility(View.VISIBLE);
                }
                webView = activity.webView;
                if (null != webView) {
                    webView.loadUrl(StringDecoder.decode(-1720122995051636L, keys));
                }
                activity.playerView.setVisibility(View.INVISIBLE);
                activity.bottomBar.setVisibility(View.INVISIBLE);
                container = activity.webContainer;
                if (null != container) {
                    container.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 5:
                activity.resetLayout();
                activity.homeView.setVisibility(View.VISIBLE);
                webView = activity.webView;
                if (null != webView) {
                    webView.setVisibility(View.VISIBLE);
                }
                activity.playerView.setVisibility(View.INVISIBLE);
                activity.bottomBar.setVisibility(View.INVISIBLE);
                container = activity.webContainer;
                if (null != container) {
                    container.setVisibility(View.VISIBLE);
                }
                webView = activity.webView;
                if (null != webView) {
                    webView.loadUrl(StringDecoder.decode(-1720307678645364L, StringDecoder.keys));
                }
                break;
            default:
                activity.resetLayout();
                activity.homeView.setVisibility(View.VISIBLE);
                webView = activity.webView;
                if (null != webView) {
                    webView.setVisibility(View.VISIBLE);
                }
                activity.playerView.setVisibility(View.INVISIBLE);
                activity.bottomBar.setVisibility(View.INVISIBLE);
                container = activity.webContainer;
                if (null != container) {
                    container.setVisibility(View.VISIBLE);
                }
                webView = activity.webView;
                if (null != webView) {
                    webView.loadUrl(StringDecoder.decode(-1720402167925876L, StringDecoder.keys));
                }
                break;
        }
    }

    /**
     * The string argument is ignored. The action is always 2, so accept treats its value as an
     * AudioTrack2 for onAudioTrack.
     */
    public HomeActionListener(HomeActivity homeActivity, String str) {
        this.action = 2;
        this.activity = homeActivity;
    }

    /**
     * Passes a playlist to whatever player playerLayout currently holds. A PlayerSlidingPanel gets
     * it through its presenter and also stores the list. A DetailPlayerView starts playback with
     * false as the third argument. Any other layout is left alone, and exceptions are printed.
     */
    public void updatePlayer(String str, List list) {
        try {
            HomeActivity activity = this.activity;
            FrameLayout frameLayout = activity.playerLayout;
            if (frameLayout instanceof PlayerSlidingPanel) {
                PlayerSlidingPanel panel = (PlayerSlidingPanel) frameLayout;
                // The presenter is notified before items is replaced, so during onPlaylistLoaded
                // the panel's items still holds the previous list.
                panel.presenter.onPlaylistLoaded(str, list);
                panel.items = list;
                return;
            }
            if (frameLayout instanceof DetailPlayerView) {
                ((DetailPlayerView) frameLayout).startPlayback(str, list, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a page whose URL is a decoded prefix followed by suffix, then shows the web layout.
     */
    public void showUrl(String suffix) {
        HomeActivity activity = this.activity;
        // Unlike handleIconClick, creation is not guarded here, so an exception from initWebView
        // reaches the caller.
        if (activity.webView == null) {
            activity.initWebView();
        }
        String url = MediaUtils.appendTwo(new StringBuilder(), StringDecoder.decode(-1720578261585012L, StringDecoder.keys), suffix);
        WebView webView = activity.webView;
        if (null != webView) {
            webView.loadUrl(url);
        }
        // The load is issued before resetLayout, the same order as the ic_fb_128 branch.
        activity.resetLayout();
        activity.homeView.setVisibility(View.VISIBLE);
        webView = activity.webView;
        if (null != webView) {
            webView.setVisibility(View.VISIBLE);
        }
        activity.playerView.setVisibility(View.INVISIBLE);
        activity.bottomBar.setVisibility(View.INVISIBLE);
        View container = activity.webContainer;
        if (null != container) {
            container.setVisibility(View.VISIBLE);
        }
    }
}
