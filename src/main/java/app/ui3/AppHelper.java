/*
 * Bundles unrelated helpers around one untyped target slot. Each instance method casts target to
 * the single type it works on, so an instance only works with the methods that match what it
 * holds. The static post and isConnected lazily put a main-looper MediaStreamHelper into
 * AppContainer's threadHelper, then post a task to it or check the calling thread against it.
 * onResult gates an activity on a hashed string, getRepository caches a repository on first call,
 * and selectPage turns a Screen into a ViewPager2 page index.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.HomeNavigator;
import com.rennolix.mp4mp3.app.MainView;
import com.rennolix.mp4mp3.app.PlayReceiverHolder;
import com.rennolix.mp4mp3.videodownloader.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TypeCastException;
import strings.StringDecoder;

public final class AppHelper implements ResultCallback {
    /**
     * Each of these fourteen shared instances is built with the no-argument constructor, so target
     * starts out null for all of them.
     */
    public static final AppHelper HTTP_CACHE = new AppHelper();
    public static final AppHelper HISTORY = new AppHelper();
    public static final AppHelper ACCOUNT = new AppHelper();
    public static final AppHelper SHARED_PREFERENCES_HELPER = new AppHelper();
    public static final AppHelper SETTINGS = new AppHelper();
    public static final AppHelper THEME = new AppHelper();
    public static final AppHelper DROID_IMAGE_READER = new AppHelper();
    public static final AppHelper MAIN_THREAD = new AppHelper();
    public static final AppHelper CONTEXT = new AppHelper();
    public static final AppHelper PREFERENCE_HELPER = new AppHelper();
    public static final AppHelper HASH = new AppHelper();
    public static final AppHelper DIALOG = new AppHelper();
    public static final AppHelper UPDATE = new AppHelper();
    public static final AppHelper ANALYTICS = new AppHelper();
    /**
     * Each method casts this to its own type (MediaStreamHelper, PlayReceiverHolder,
     * RepositoryImpl or MainView), so a method called on an instance holding another type fails
     * with ClassCastException. A null value is what tells the lazy creators to fill it.
     */
    public Object target;
    /** A channel row's extraction (a BaseExtractor), which SectionClickListener kind 1 starts. */
    public Object extractor;

    public AppHelper(Object target) {
        this.target = target;
    }

    public static void post(Runnable runnable) {
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        AppHelper appHelper = appContainer.threadHelper;
        // The first caller creates the helper from the main looper's thread and a Handler on that
        // looper. Later calls reuse the one stored in threadHelper.target.
        if (((MediaStreamHelper) appHelper.target) == null) {
            Looper mainLooper = Looper.getMainLooper();
            appHelper.target = new MediaStreamHelper(mainLooper.getThread(), new Handler(mainLooper), 10, false);
        }
        AppUtils2.postToHandler((MediaStreamHelper) appHelper.target, runnable);
    }

    public ConnectivityManager getConnectivityManager() {
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        Context context = appContainer.appContext;
        String[] strArr = StringDecoder.table;
        // The service name and the error text come from the decoded string table. A null lookup is
        // turned into a TypeCastException, so callers never get null back.
        Object systemService = context.getSystemService(StringDecoder.decode(-1810390322711668L, strArr));
        if (systemService == null) {
            throw new TypeCastException(StringDecoder.decode(-1810446157286516L, strArr));
        }
        return (ConnectivityManager) systemService;
    }

    @Override // app.ui3.ResultCallback
    public void onResult(String str) {
        // A fresh presenter is built from the host's dependencies on each call, and the activity
        // to finish is read from the presenter's parent holder.
        ItemActionsPresenter itemActionsPresenter = ((PlayReceiverHolder) this.target).activity.createDependencies();
        Activity activity = ((PlayReceiverHolder) itemActionsPresenter.parent).activity;
        // A null result and a hash mismatch both close the activity without touching preferences.
        if (str == null) {
            activity.finish();
            return;
        }
        String[] strArr = StringDecoder.table;
        if (!StringDecoder.decode(-1837388487134324L, strArr).equals(AppUtils2.hashString((NoOpListener) itemActionsPresenter.target, str))) {
            activity.finish();
            return;
        }
        // On a match a boolean flag is set to true through apply, which writes asynchronously. The
        // home screen is then started before the current activity finishes.
        SharedPreferences.Editor editor = ((SharedPreferences) itemActionsPresenter.favorites).edit();
        editor.putBoolean(StringDecoder.decode(-1837564580793460L, strArr), true);
        editor.apply();
        HomeNavigator.start((HomeNavigator) HomeActivity.navigator, activity);
        activity.finish();
    }

    public Repository getRepository() {
        // The repository is built once and cached in target, so every later call returns the same
        // RepositoryImpl.
        if ((RepositoryImpl) this.target == null) {
            new Factory();
            Factory factory = new Factory(14);
            int value = Defaults.value;
            this.target = new RepositoryImpl(factory, StringDecoder.decode(-1698583734062196L, StringDecoder.table), Defaults.get());
        }
        return (RepositoryImpl) this.target;
    }

    public void selectPage(Screen screen) {
        Integer num = 2;
        MainView mainView = (MainView) this.target;
        try {
            ViewPager2 viewPager2 = mainView.pager;
            // Mapped 1 gives page 0, and 5 gives page 1. Mapped 2 gives 2 when the extra tab is
            // enabled, else 0. Mapped 3 gives 3 with items and the extra tab on, 2 with items but
            // no extra tab, else 0. Mapped 4 gives the view type, or 0 when it is null. Any other
            // value throws; the catch below reports it and the pager stays where it was.
            int mapped = TabIndexMap.tabOrder[screen.ordinal()];
            int page = 0;
            if (mapped != 1) {
                if (mapped == 2) {
                    mainView.getPlaybackManager().getClass();
                    if (!AppContext.extraTabEnabled) {
                        num = null;
                    }
                    if (num != null) {
                        page = num;
                    }
                } else if (mapped == 3) {
                    // Example: with items present and extraTabEnabled false the break is skipped,
                    // num keeps its initial 2, and the pager goes to page 2.
                    resolve: {
                        if (mainView.hasItems()) {
                            mainView.getPlaybackManager().getClass();
                            if (AppContext.extraTabEnabled) {
                                num = 3;
                                break resolve;
                            }
                        }
                        if (!mainView.hasItems()) {
                            num = null;
                        }
                    }
                    if (num != null) {
                        page = num;
                    }
                } else if (mapped == 4) {
                    Integer viewType = mainView.getViewType();
                    if (viewType != null) {
                        page = viewType;
                    }
                } else {
                    if (mapped != 5) {
                        throw new NoWhenBranchMatchedException();
                    }
                    page = 1;
                }
            }
            viewPager2.setCurrentItem(page, true);
        } catch (Exception e) {
            AppUtils.reportError(StringDecoder.decode(-1806262859140212L, StringDecoder.table), e);
        }
    }

    public void setBottomShadow(boolean z) {
        MainView mainView = (MainView) this.target;
        // A true argument selects the dark-theme shadow drawable, false the light one.
        mainView.topBarShadow.setBackgroundResource(z ? R.drawable.dark_theme_shadow_bottom : R.drawable.light_theme_shadow_bottom);
        mainView.getClass();
    }

    /**
     * The container argument is ignored, so target stays null.
     */
    public AppHelper(AppContainer container) {
    }

    public AppHelper() {
    }

    /** The app's shared dependency holder (AppServices.sharedService), under the stream worker's name. */
    public static deps.DependencyHolder getInstance() {
        return AppServices.sharedService();
    }

    public static boolean isConnected() {
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        AppHelper appHelper = appContainer.threadHelper;
        // Uses the same lazy creation as post, so either call can be the first to build the
        // helper.
        if (((MediaStreamHelper) appHelper.target) == null) {
            Looper mainLooper = Looper.getMainLooper();
            appHelper.target = new MediaStreamHelper(mainLooper.getThread(), new Handler(mainLooper), 10, false);
        }
        // Answers whether the calling thread is the helper's thread; it says nothing about network
        // state.
        return ((MediaStreamHelper) appHelper.target).isCurrentThread();
    }
}
