/*
 * A bottom navigation bar for the home screen, plus static helpers that reshape the home layout
 * when the bar's screen changes. The constructor inflates home_bottom_bar and wires the shorts,
 * home, subscription and download tabs. When AppConfig.isShortsHidden() is true, it hides the
 * shorts tab, the home tab and the whole bar. The static helpers reach every view through
 * HomeActivity.instance, and they share margin state in three static fields. Attach and detach
 * create and release a BottomBarController through createPresenter.
 */
package com.rennolix.mp4mp3.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telrefen.ui.ExoAppPlayerView;
import com.rennolix.mp4mp3.videodownloader.R;

import nr.StringDecoder;

import app.common.AppConfig;

import app.ui3.AppContainer;
import app.ui3.AppHelper;
import app.ui3.AppState;
import app.ui3.AppUtils;
import app.ui3.BottomBarClickListener;
import app.ui3.BottomBarController;
import app.ui3.BottomBarHolder;
import app.ui3.ClickActions;
import app.ui3.FavoritesHolder;
import app.ui3.FlagConfig;
import app.ui3.Screen;
import app.ui3.ListenerRegistry;
import app.ui3.NoOpListener;
import app.ui3.PlaybackBridge;
import app.ui3.PlaybackCallback;
import app.ui3.CommentsController;
import app.ui3.PointerIconHelper;
import app.ui3.PreferenceStore;
import app.ui3.ScreenState;
import app.ui3.ServiceLocator;
import app.ui3.StartupConfig;
import app.ui3.AppServices;
import deps.DependencyHolder;
import app.ui3.ItemList2;
import app.ui3.RecentSearchStore;

public final class MainBottomBar extends FrameLayout {

    /**
     * A holder wrapping this bar; createPresenter reads the bar back through it.
     */
    public final BottomBarHolder listener;

    public final View background;

    public final View shadow;

    public final View homeContainer;

    public final ImageView homeIcon;

    public final View downloadContainer;

    public final ImageView downloadIcon;

    public final View subscriptionContainer;

    public final ImageView subscriptionIcon;

    public final ImageView shortsIcon;

    public final View root;

    /** On an extra list screen the subscriptions tab (defaultView) hides and home (extraView) shows. */
    public final View defaultView;

    public final View extraView;

    public FavoritesHolder favoritesHolder;

    /**
     * Null while the bar is detached.
     */
    private PlaybackCallback attachedPresenter;

    /**
     * True until the first hideTopBarMargins call captures the layout params; nothing here sets it
     * back to true, so the capture happens once.
     */
    public static boolean isLayoutSaved = true;
    /**
     * This holds the same object the content pager uses, not a copy. Zeroing the margins in
     * hideTopBarMargins therefore changes it too, and only savedTopMargin keeps the earlier value.
     */
    public static ViewGroup.MarginLayoutParams savedLayoutParams;

    public static int savedTopMargin;

    public MainBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with this bar as root attaches the layout and returns the bar itself, so root
        // is this view.
        this.root = View.inflate(context, R.layout.home_bottom_bar, this);

        this.background = this.root.findViewById(R.id.home_bottom_bar_background);

        this.shadow = this.root.findViewById(R.id.home_bottom_bar_shadow);

        this.homeContainer = this.root.findViewById(R.id.home_bottom_bar_home_container);

        this.homeIcon = (ImageView) this.root.findViewById(R.id.home_bottom_bar_home_icon);

        this.downloadContainer = this.root.findViewById(R.id.home_bottom_bar_download_container);

        this.downloadIcon = (ImageView) this.root.findViewById(R.id.home_bottom_bar_download_icon);

        this.subscriptionContainer = this.root.findViewById(R.id.home_bottom_bar_subscription_container);

        this.subscriptionIcon = (ImageView) this.root.findViewById(R.id.home_bottom_bar_subscription_icon);

        this.defaultView = this.subscriptionContainer;

        this.extraView = this.homeContainer;

        View shortsContainer = this.root.findViewById(R.id.home_bottom_bar_shorts_container);

        shortsContainer.setOnClickListener(new BottomBarClickListener(this, 0));

        // When shorts are hidden, the shorts container, its icon, the home container and the whole
        // bar are set GONE. Otherwise the first three are VISIBLE and the bar keeps its layout
        // visibility.
        boolean isShortsHidden = AppConfig.isShortsHidden();

        shortsContainer.setVisibility(isShortsHidden ? View.GONE : View.VISIBLE);

        this.shortsIcon = (ImageView) this.root.findViewById(R.id.home_bottom_bar_shorts_icon);

        this.shortsIcon.setVisibility(isShortsHidden ? View.GONE : View.VISIBLE);

        if (isShortsHidden) {
            setVisibility(View.GONE);
        }

        this.listener = new BottomBarHolder(this);

        PointerIconHelper.setArrowPointerIcon(this.homeContainer);
        // The home tab uses ClickActions code 3, which is not given this bar. Shorts, subscription
        // and download use BottomBarClickListener bound to this bar, with codes 0, 1 and 2.
        this.homeContainer.setOnClickListener(new ClickActions(3));

        this.homeContainer.setVisibility(isShortsHidden ? View.GONE : View.VISIBLE);

        PointerIconHelper.setArrowPointerIcon(this.subscriptionContainer);
        this.subscriptionContainer.setOnClickListener(new BottomBarClickListener(this, 1));

        PointerIconHelper.setArrowPointerIcon(this.downloadContainer);
        this.downloadContainer.setOnClickListener(new BottomBarClickListener(this, 2));
    }

    /**
     * Hides the top bar and header and zeroes the content pager's margins. Any failure, including
     * a null HomeActivity.instance, is printed and ignored.
     */
    public static void hideTopBarMargins() {
        try {
            HomeActivity.instance.getHomeLayout().topBar.setVisibility(View.GONE);
            HomeActivity.instance.headerView.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) HomeActivity.instance.getHomeLayout().contentPager.getLayoutParams();
            // the original margins are captured only once so they can be restored later
            if (MainBottomBar.isLayoutSaved) {
                MainBottomBar.savedLayoutParams = params;
                MainBottomBar.savedTopMargin = params.topMargin;
                MainBottomBar.isLayoutSaved = false;
            }
            // For example, a pager with topMargin 56 is saved as 56 on the first call and then set
            // to 0.
            params.bottomMargin = 0;
            params.topMargin = 0;
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.setMarginStart(0);
            params.setMarginStart(0);
            HomeActivity.instance.getHomeLayout().contentPager.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches show pager page 0. The non-fullscreen branch also closes and hides the overlay
     * panel, sets the bar to HOME, hides the secondary and overlay views and shows the nav menu
     * button.
     */
    public static void resetToHome(boolean isFullscreen) {
        try {
            // Passing false pauses the player and restores the top bar margins before the page
            // changes.
            MainBottomBar.applyBarState(false);

            if (isFullscreen) {
                HomeActivity.instance.getHomeLayout().contentPager.showPage(0, true);
            } else {
                HomeActivity.instance.getHomeLayout().contentPager.showPage(0, true);
                HomeActivity.instance.getHomeLayout().overlayPanel.close();
                HomeActivity.instance.getHomeLayout().overlayPanel.panelView.setVisibility(View.GONE);
                ((MainBottomBar) HomeActivity.instance.bottomBar).createPresenter().setData(Screen.HOME);
                HomeActivity.instance.getSecondaryView().setVisibility(View.GONE);
                HomeActivity.instance.getOverlayView().setVisibility(View.GONE);
                HomeActivity.instance.getHomeLayout().topBar.navMenuButton.setVisibility(View.VISIBLE);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // refreshBars runs after the try block, so it runs even when an earlier step threw.
        HomeActivity.instance.refreshBars();
    }

    /**
     * Sets the title from ScreenState.currentScreen: SUBSCRIPTION and DOWNLOAD get their own
     * strings, EXTRA keeps the current title, and any other screen gets the home string. Then
     * showBar true hides the top bar margins, while false pauses the player and restores them.
     */
    public static void applyBarState(boolean showBar) {
        try {
            if (ScreenState.currentScreen == Screen.SUBSCRIPTION) {
                final HomeActivity p3 = HomeActivity.instance;
                p3.setTitleText(p3.getString(R.string.home_bottom_bar_subscriptions));
            } else if (ScreenState.currentScreen == Screen.DOWNLOAD) {
                final HomeActivity p3 = HomeActivity.instance;
                p3.setTitleText(p3.getString(R.string.home_bottom_bar_download));
            } else if (ScreenState.currentScreen != Screen.EXTRA) {
                final HomeActivity p3 = HomeActivity.instance;
                p3.setTitleText(p3.getString(R.string.home_bottom_bar_home));
            }
        } catch (final Exception e) {
            // The report has its own try, so a failure while reporting is printed and does not
            // stop the margin step below.
            try {
                AppUtils.reportError((String) StringDecoder.decode(-1805433930452084L, StringDecoder.table), e);
                e.printStackTrace();
            } catch (final Exception ex2) {
                ex2.printStackTrace();
            }
        }

        try {
            if (showBar) {
                hideTopBarMargins();
            } else {
                try {
                    // The pause is isolated, so a missing player or binding still lets
                    // restoreTopBarMargins run.
                    final ExoAppPlayerView viewById = (ExoAppPlayerView) HomeActivity.instance.getHomeLayout().playerHolder.playerView;
                    viewById.getBinding().exoPlayerView.getPlayer().pause();
                } catch (final Exception ex6) {
                    ex6.printStackTrace();
                }

                restoreTopBarMargins();
            }
        } catch (Exception ex7) {
            ex7.printStackTrace();
        }
    }

    /**
     * Only topMargin is put back; the other margins stay as hideTopBarMargins left them. Before
     * any hide, savedLayoutParams is null, so the first line throws and the catch swallows it,
     * leaving the top bar and header untouched.
     */
    public static void restoreTopBarMargins() {
        try {
            savedLayoutParams.topMargin = savedTopMargin;
            HomeActivity.instance.getHomeLayout().contentPager.setLayoutParams(savedLayoutParams);
            HomeActivity.instance.getHomeLayout().topBar.setVisibility(View.VISIBLE);
            HomeActivity.instance.headerView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh controller on every call; the lifecycle methods keep the one built on attach
     * and hide it on detach. Edit mode returns a no-op for the layout preview.
     */
    public final PlaybackCallback createPresenter() {
        // Through the holder this is the bar itself; edit mode is checked on it.
        MainBottomBar mainBottomBar = this.listener.bottomBar;

        if (mainBottomBar.isInEditMode()) {

            return new NoOpListener(23);
        }

        BottomBarHolder bottomBarView = new BottomBarHolder(mainBottomBar);


        Context context = mainBottomBar.getContext();

        AppContainer appContainer = AppContainer.getInstance();
        // getClass() is called only so that a null container throws NullPointerException here.
        appContainer.getClass();

        RecentSearchStore subscriptionStore = appContainer.getSettingsStore();


        AppContainer appContainer2 = AppContainer.getInstance();
        appContainer2.getClass();

        ListenerRegistry listenerRegistry = appContainer2.getOfflineRepository();

        ScreenState screenState = ServiceLocator.getMetaCache();


        FlagConfig flagConfig = ServiceLocator.getConfig();

        AppContainer appContainer3 = AppContainer.getInstance();
        appContainer3.getClass();

        AppHelper appHelper = appContainer3.subscriptionSetHolder;


        // the subscription set and its flag config are created lazily on first use
        if ((ItemList2) appHelper.target == null) {

            // Once set, later calls reuse the same ItemList2 and FlagConfig from the shared
            // AppContainer holders.
            AppState.shared.getClass();

            DependencyHolder statusHandler2 = AppServices.sharedService();
            statusHandler2.getClass();


            AppContainer appContainer4 = AppContainer.getInstance();
            appContainer4.getClass();

            AppHelper appHelper2 = appContainer4.flagConfigHolder;

            if ((FlagConfig) appHelper2.target == null) {
                appHelper2.target = new FlagConfig(StringDecoder.decode(-1851957016202356L, StringDecoder.table), StringDecoder.decode(-1851780922543220L, StringDecoder.table));
            }

            FlagConfig flagConfig2 = (FlagConfig) appHelper2.target;

            appHelper.target = new ItemList2(flagConfig2);
        }

        ItemList2 subscriptionSet = (ItemList2) appHelper.target;

        PreferenceStore preferenceStore = ServiceLocator.getPrefs();

        AppServices statusHandler3 = ServiceLocator.getRequestQueue();


        AppState.shared.getClass();

        DependencyHolder statusHandler5 = AppServices.sharedService();


        // The cast throws ClassCastException unless playbackComponent is a CommentsController; its
        // sourceProvider is the bridge handed to the controller.
        CommentsController playbackComponent = (CommentsController) statusHandler5.playbackComponent;

        PlaybackBridge playbackBridge = playbackComponent.sourceProvider;


        // The controller gets a new holder for this bar, the stores and config from AppContainer
        // and ServiceLocator, the shared subscription set and the playback bridge.
        return new BottomBarController(context, bottomBarView, subscriptionStore, listenerRegistry, screenState, flagConfig, subscriptionSet, preferenceStore, statusHandler3, playbackBridge);
    }

    /**
     * Logs a decoded entry and slides the home layout back to translationY 0 on a curve that slows
     * as it ends. It then hides the top bar margins and marks the screen as SHOFO through a new
     * controller.
     */
    public final void showBar() {
        StartupConfig startupConfig = StartupConfig.getInstance();

        String str = (String) StringDecoder.decode(-1805524124765300L, StringDecoder.table);
        startupConfig.getClass();

        StartupConfig.appendLog(str);

        HomeActivity.instance.getHomeLayout().animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f)).start();

        applyBarState(true);


        createPresenter().setData(Screen.SHOFO);
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The controller built here is kept, so onDetachedFromWindow releases the same instance.
        attachedPresenter = createPresenter();
        attachedPresenter.onShow();
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        if (attachedPresenter != null) {
            // onHide runs before super, while the view still counts as attached.
            attachedPresenter.onHide();
            attachedPresenter = null;
        }
        super.onDetachedFromWindow();
    }
}
