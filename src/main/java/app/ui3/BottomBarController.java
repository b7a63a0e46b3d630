/*
 * Drives the main bottom bar: it tints the tab icons for the current screen, themes the bar's
 * background and shadow, shows or hides the downloads tab and badge, and turns bottom-bar taps
 * into screen changes. onShow registers one listener object with each collaborating store and then
 * calls applyTheme, and onHide removes those same objects, so the two must be called in pairs.
 * applyTheme runs updateBadge and updateIconColors, and setData tracks home-tab tap streaks in
 * lastHomeTapTime and homeTapCount.
 */
package app.ui3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.common.AppConfig;
import app.webview.MultiTaskRunnable;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.MainBottomBar;
import com.rennolix.mp4mp3.videodownloader.R;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class BottomBarController implements PlaybackCallback {
    public final BottomBarHolder binding;
    public final RecentSearchStore settingsStore;
    public final ListenerRegistry prefsRepo;
    public final ScreenState themeStore;
    public final FlagConfig adsManager;
    public final ItemList2 pageRegistry;
    public final PreferenceStore colorSource;
    public final AppServices clock;
    public final PlaybackBridge tabHost;
    /**
     * Each listener is built once per controller and kept in a final field, so onHide can remove
     * exactly the instance that onShow added.
     */
    public final DispatchRunnable tabListener = new DispatchRunnable(this, 2);
    public final ActionRunnable navListener;
    public final ViewPagerListener themeListener;
    public final PlayerListenerAdapter adsListener;
    public final ForwardingCallback pageListener;
    public final ActionRunnable3 badgeListener;
    public final StateUpdater playerListener;
    /**
     * Time of the last home tap in the current streak, or null when no streak is running; setData
     * reads and resets it together with homeTapCount.
     */
    public Long lastHomeTapTime;
    public int homeTapCount;

    public BottomBarController(Context context, BottomBarHolder bottomBarHolder, RecentSearchStore recentSearchStore, ListenerRegistry listenerRegistry, ScreenState themeState, FlagConfig flagConfig, ItemList2 refreshRegistry, PreferenceStore preferenceStore, AppServices statusHandler, PlaybackBridge playbackHolder) {
        this.navListener = new ActionRunnable(this);
        this.themeListener = new ViewPagerListener(this, 0);
        this.adsListener = new PlayerListenerAdapter(17);
        this.pageListener = new ForwardingCallback(this);
        this.badgeListener = new ActionRunnable3(this, 4);
        this.playerListener = new StateUpdater(this, 2);
        this.binding = bottomBarHolder;
        this.settingsStore = recentSearchStore;
        this.prefsRepo = listenerRegistry;
        this.themeStore = themeState;
        this.adsManager = flagConfig;
        this.pageRegistry = refreshRegistry;
        this.colorSource = preferenceStore;
        this.clock = statusHandler;
        this.tabHost = playbackHolder;
    }

    /**
     * For every Screen value, picks the selected color if it is the current screen and the
     * unselected color otherwise, then resolves that resource against the bar's context.
     */
    public final void updateIconColors() {
        ThemeColors colors = ((PreferenceStore) this.colorSource).getColors();
        Screen currentScreen = ScreenState.currentScreen;
        for (Screen tag : Screen.values()) {
            int colorRes = currentScreen == tag ? colors.selectedColor : colors.unselectedColor;
            MainBottomBar mainBottomBar = this.binding.bottomBar;
            int color = ContextCompat.getColor(mainBottomBar.getContext(), colorRes);
            ImageView view = null;
            // TabIndexMap.tabOrder maps the enum ordinal to a slot. Slot 4 and unmapped slots
            // leave view null, and the exception raised at setColorFilter is caught, so those
            // screens get no tint and the loop goes on.
            switch (TabIndexMap.tabOrder[tag.ordinal()]) {
                case 1:
                    view = mainBottomBar.homeIcon;
                    break;
                case 2:
                    view = mainBottomBar.downloadIcon;
                    break;
                case 3:
                    view = mainBottomBar.subscriptionIcon;
                    break;
                case 4:
                    break;
                case 5:
                    view = mainBottomBar.shortsIcon;
                    break;
                default:
                    view = null;
                    break;
            }
            try {
                view.setColorFilter(color);
            } catch (Exception unused) {
            }
            int pageIndex = TabIndexMap.tabOrderCopy[tag.ordinal()];
        }
    }

    public final void applyTheme() {
        PreferenceStore preferenceStore = (PreferenceStore) this.colorSource;
        ThemeColors colors = preferenceStore.getColors();
        BottomBarHolder bottomBarHolder = this.binding;
        MainBottomBar mainBottomBar = bottomBarHolder.bottomBar;
        // A themeMode of 0 picks the light shadow drawable; any other value picks the dark one.
        mainBottomBar.shadow.setBackgroundResource(preferenceStore.themeMode != 0 ? R.drawable.dark_theme_shadow_top : R.drawable.light_theme_shadow_top);
        mainBottomBar.background.setBackgroundColor(ContextCompat.getColor(mainBottomBar.getContext(), colors.backgroundColor));
        int shadowVisibility = View.VISIBLE;
        this.prefsRepo.getClass();
        boolean showDownloads = AppContext.showDownloads;
        // When AppContext.showDownloads is false, the downloads container is set to GONE rather
        // than INVISIBLE, so it takes no space in the bar.
        int downloadVisibility = View.GONE;
        if (showDownloads) {
            downloadVisibility = View.VISIBLE;
        }
        bottomBarHolder.bottomBar.downloadContainer.setVisibility(downloadVisibility);
        updateBadge();
        this.pageRegistry.getClass();
        String configValue = AppConfig.value;
        if (HomeActivity.instance != null) {
            // The runnable is only posted while a HomeActivity instance exists.
            AppContext.post(new HomeActionRunnable(4));
        }
        updateIconColors();
        // the shadow is hidden while something is playing
        if (this.tabHost.getCurrentId() != null) {
            shadowVisibility = View.GONE;
        }
        bottomBarHolder.bottomBar.shadow.setVisibility(shadowVisibility);
    }

    public final void updateBadge() {
        // The badge flag is true when the recent-search store holds at least one entry. The update
        // is posted as a task instead of being applied here, and it is skipped when no
        // HomeActivity instance exists.
        boolean hasSearches = !((RecentSearchStore) this.settingsStore).getEntries().isEmpty();
        if (HomeActivity.instance != null) {
            AppContext.post(new MultiTaskRunnable(3, this.binding, hasSearches));
        }
    }

    @Override
    public final void setData(Screen tag) {
        try {
            FrameLayout frameLayout = HomeActivity.instance.playerContainer;
            // The panel is collapsed only when the player container is a DetailPlayerView, the
            // player is not locked and the tap is on HOME; the playing state goes into
            // AppContext.wasPlaying first. Any exception, such as one from a missing HomeActivity
            // instance, is printed and the tap still goes ahead.
            if (frameLayout instanceof DetailPlayerView && !AppContext.playerLocked && tag == Screen.HOME) {
                AppContext.homeTabSelected = true;
                AppContext.statusHandler.getClass();
                AppContext.wasPlaying = ((CommentsController) AppServices.sharedService().service).sourceProvider.isPlaying();
                ((DetailPlayerView) frameLayout).slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        countTaps:
        {
            if (tag == Screen.HOME) {
                Long lastTap = this.lastHomeTapTime;
                if (lastTap == null) {
                    break countTaps;
                }
                // When a previous tap is on record, a gap of 700 ms or more resets the streak so
                // this tap counts as 1, while a shorter gap adds one to the count.
                if (Math.abs(currentTimeMillis - lastTap.longValue()) >= 700L) {
                    this.lastHomeTapTime = null;
                    this.homeTapCount = 0;
                }
                this.lastHomeTapTime = currentTimeMillis;
                this.homeTapCount++;
            } else {
                // A tap on any screen other than HOME ends the streak.
                this.lastHomeTapTime = null;
                this.homeTapCount = 0;
            }
            // Once the count passes 5, every callback in pageRegistry.listeners runs and the
            // streak resets, so the next trigger needs a fresh streak.
            if (this.homeTapCount > 5) {
                for (VoidCallback voidCallback : (ArrayList<VoidCallback>) this.pageRegistry.listeners) {
                    voidCallback.run();
                }
                this.lastHomeTapTime = null;
                this.homeTapCount = 0;
            }
        }
        ScreenState.setScreen(tag, TabType.BOTTOM_BAR);
        FavoritesHolder screenHost = this.binding.bottomBar.favoritesHolder;
        // The favorites holder is optional; when it is present, its activity is finished so the
        // chosen screen shows instead.
        if (screenHost != null) {
            screenHost.activity.finish();
        }
    }

    @Override
    public final void onHide() {
        ((RecentSearchStore) this.settingsStore).listeners.remove(this.tabListener);
        ListenerRegistry registry = this.prefsRepo;
        // The ListenerRegistry list is changed while holding that list's monitor, so the removal
        // cannot interleave with other code that synchronizes on the same list.
        synchronized (registry.listeners) {
            registry.listeners.remove(this.navListener);
        }
        this.themeStore.getClass();
        ScreenState.listeners.remove(this.themeListener);
        ((FlagConfig) this.adsManager).removeListener(this.adsListener);
        this.pageRegistry.listeners.remove(this.pageListener);
        ((PreferenceStore) this.colorSource).removeListener(this.badgeListener);
        ((CommentsController) this.tabHost.target).actions.remove(this.playerListener);
    }

    @Override
    public final void onShow() {
        ((RecentSearchStore) this.settingsStore).addListener(this.tabListener);
        this.prefsRepo.addCallback(this.navListener);
        ArrayList screenListeners = ScreenState.listeners;
        if (!screenListeners.contains(this.themeListener)) {
            screenListeners.add(this.themeListener);
        }
        ((FlagConfig) this.adsManager).addListener(this.adsListener);
        ArrayList pageListeners = this.pageRegistry.listeners;
        if (!pageListeners.contains(this.pageListener)) {
            pageListeners.add(this.pageListener);
        }
        ((PreferenceStore) this.colorSource).addListener(this.badgeListener);
        ArrayList playerListeners = ((CommentsController) this.tabHost.target).actions;
        if (!playerListeners.contains(this.playerListener)) {
            playerListeners.add(this.playerListener);
        }
        applyTheme();
    }
}
