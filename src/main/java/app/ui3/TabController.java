/*
 * Links the main view pager's tabs to screen state. onDismiss registers this controller's pager
 * listener and preference listener, sets the bottom shadow from the theme mode and selects the
 * current screen's page. onClear removes both listeners again, so the two calls pair up. onSelect
 * turns a pager index into a Screen and passes it to ScreenState. A tab's index depends on whether
 * downloads are enabled, whether the recent-search store has entries and whether the SHOFO tab is
 * enabled.
 */
package app.ui3;

import android.content.Context;

import com.rennolix.mp4mp3.app.HomeActivity;

import java.util.ArrayList;

import app.common.AppConfig;

public final class TabController implements FilterListener {
    public final AppHelper helper;
    /**
     * The constructor stores a RecentSearchStore here, and hasVideos casts it back.
     */
    public final Marker3 dataSource;
    public final ListenerRegistry tabResolver;
    public final ScreenState tabRegistry;
    public final ItemList2 featureFlags;

    /**
     * Holds the PreferenceStore passed to the constructor; every use casts it back.
     */
    public final TagInterface eventBus;
    /**
     * Both listeners are created once, so the instances that onDismiss registers are the same ones
     * that onClear removes.
     */
    public final ViewPagerListener observer = new ViewPagerListener(this, 1);
    public final ActionRunnable3 callback = new ActionRunnable3(this, 6);

    public TabController(Context context, AppHelper helper, RecentSearchStore subscriptionManager, ListenerRegistry adapterResolver, ScreenState screenRegistry, ItemList2 featureConfig, PreferenceStore preferenceManager) {
        this.helper = helper;
        this.dataSource = subscriptionManager;
        this.tabResolver = adapterResolver;
        this.tabRegistry = screenRegistry;
        this.featureFlags = featureConfig;
        this.eventBus = preferenceManager;
    }

    public final boolean hasVideos() {
        // True when the store holds entries; this decides whether the subscription tab exists, and
        // so shifts the settings position.
        return !((RecentSearchStore) this.dataSource).getEntries().isEmpty();
    }

    @Override
    public final void onClear() {
        this.tabRegistry.getClass();
        // listeners is static, so it is shared by every ScreenState user rather than held per
        // registry.
        ArrayList arrayList = ScreenState.listeners;
        arrayList.remove(this.observer);
        ActionRunnable3 actionRunnable3 = this.callback;
        ((PreferenceStore) this.eventBus).removeListener(actionRunnable3);
    }

    @Override
    public final void onDismiss() {
        ArrayList arrayList = ScreenState.listeners;
        ViewPagerListener viewPagerListener = this.observer;
        // The contains check keeps repeated onDismiss calls from registering the observer twice.
        if (!arrayList.contains(viewPagerListener)) {
            arrayList.add(viewPagerListener);
        }
        ActionRunnable3 actionRunnable3 = this.callback;
        TagInterface tagInterface = this.eventBus;
        ((PreferenceStore) tagInterface).addListener(actionRunnable3);
        // Any non-zero theme mode shows the bottom shadow.
        boolean z = ((PreferenceStore) tagInterface).themeMode != 0;
        AppHelper appHelper = this.helper;
        appHelper.setBottomShadow(z);
        appHelper.selectPage(ScreenState.currentScreen);

    }

    // Tab positions shift depending on which optional tabs are shown.
    @Override
    public final void onSelect(int index) {
        Screen screen;
        // Settings defaults to 2, the slot it takes when neither downloads nor the subscription
        // tab is present.
        int settingsPosition = 2;
        if (index == 0) {
            screen = Screen.HOME;
        } else {

            this.tabResolver.getClass();
            // Downloads, when enabled, always take index 2.
            Integer downloadIndex = (!AppContext.downloadsEnabled || index != 2) ? null : 2;
            if (downloadIndex == null || index != downloadIndex.intValue()) {
                Integer subscriptionIndex = 2;
                findSubscription: {
                    // Subscription sits at 3 when downloads are enabled, at 2 when they are not,
                    // and is absent (null) when the store has no entries.
                    if (hasVideos()) {
                        this.tabResolver.getClass();
                        if (AppContext.downloadsEnabled) {
                            subscriptionIndex = 3;
                            break findSubscription;
                        }
                    }
                    if (!hasVideos()) {
                        subscriptionIndex = null;
                    }
                }

                if (subscriptionIndex == null || index != subscriptionIndex.intValue()) {
                    ItemList2 useCase1 = this.featureFlags;
                    useCase1.getClass();
                    Integer settingsIndex;
                    // With SHOFO disabled settingsIndex is null, so no index maps to SETTINGS.
                    if (AppConfig.shofoEnabled) {
                        findSettings: {
                            // For example, with downloads on and entries present: 0 HOME, 1 SHOFO,
                            // 2 DOWNLOAD, 3 SUBSCRIPTION, 4 SETTINGS; with neither: 0 HOME, 1
                            // SHOFO, 2 SETTINGS.
                            if (hasVideos()) {
                                this.tabResolver.getClass();
                                if (AppContext.downloadsEnabled) {
                                    settingsPosition = 4;
                                    break findSettings;
                                }
                            }

                            this.tabResolver.getClass();
                            if (AppContext.downloadsEnabled || hasVideos()) {
                                settingsPosition = 3;
                            }
                        }
                        settingsIndex = settingsPosition;
                    } else {
                        settingsIndex = null;
                    }

                    if (settingsIndex == null || index != settingsIndex.intValue()) {
                        ItemList2 useCase = this.featureFlags;
                        useCase.getClass();
                        Integer shofoIndex = null;
                        if (AppConfig.shofoEnabled) {
                            shofoIndex = 1;
                        }

                        if (shofoIndex != null && index == shofoIndex.intValue()) {
                            screen = Screen.SHOFO;
                        } else {
                            // Any index that matches no tab falls back to HOME.
                            screen = Screen.HOME;
                        }
                    } else {

                        screen = Screen.SETTINGS;
                    }
                } else {

                    screen = Screen.SUBSCRIPTION;
                }
            } else {

                screen = Screen.DOWNLOAD;
            }
        }
        if (screen == Screen.SHOFO) {
            try {
                // Selecting SHOFO also starts its page's video load; any failure, such as a
                // missing activity instance, is printed, and the screen still switches.
                HomeActivity.instance.getScreenHolder().shofoTab.getClass();
                HomeActivity.instance.getScreenHolder().shofoTab.getPage().loadVid();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        ScreenState.setScreen(screen, TabType.VIEW_PAGER);

    }
}
