/*
 * Hosts the home screen: it inflates a layout holding a ViewPager2, fills that pager with page
 * views, and ties the screen to shared app-wide stores while it is attached to a window. The
 * three-argument constructor calls initViews only when no view is passed. initViews creates the
 * listeners, the page sources and the presenter before setupAdapter builds the page list, so those
 * fields exist when setupAdapter reads them. The playlist store, the playback registry and the
 * home cache all come from the AppContainer singleton. onAttachedToWindow registers this view's
 * listener fields with them, and onDetachedFromWindow removes those same objects.
 */
package com.rennolix.mp4mp3.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import callbacks.PagerCallback;

import app.common.AppConfig;
import app.common.Settings2;

import com.rennolix.mp4mp3.videodownloader.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.ItemsHolder;

import strings.StringDecoder;

import app.ui3.AppContainer;
import app.ui3.AppContext;
import app.ui3.AppHelper;
import app.ui3.AppUtils2;
import app.ui3.EmptyCallback;
import app.ui3.EmptyCallback2;
import ui.ExtraTabView;
import app.ui3.FilterListener;
import app.ui3.FlagConfig;
import ui.HeaderUtil;
import app.ui3.HomeVideoListView;
import app.ui3.ItemList2;
import app.ui3.ListenerRegistry;
import app.ui3.NoOpAction;
import app.ui3.NoOpListener;
import app.ui3.PlaylistWrapperView;
import app.ui3.RecentSearchStore;
import app.ui3.ServiceLocator;
import app.ui3.ShareHelper;
import app.ui3.AppServices;
import app.ui3.SwitchableView;
import app.ui3.TabController;

import ui.view.InsetsListener;

public class MainView extends RelativeLayout {
	/**
	 * Static flag shared by all instances; it starts true and is not changed in this class.
	 */
	public static boolean isReady = true;
	
	public final Context context;

	public ViewPager2 pager;
	public View pagerContainer;
	public View topBarShadow;
	public View rootView;
	
	public ServiceLocator homeState;
	/**
	 * Listener objects are kept in fields so that the instances added in onAttachedToWindow are
	 * the same ones removed in onDetachedFromWindow.
	 */
	public EmptyCallback modelListener;
	public ServiceLocator libraryState;
	public NoOpAction networkListener;
	public EmptyCallback2 itemListener;
	
	public ExtraTabView extraView;
	public MainTopBar topBar;
	public HomeVideoListView playerView;
	public PlaylistWrapperView lazyView;
	
	public ShareHelper primarySource;
	public ShareHelper secondarySource;
	public ItemsHolder adapter;
	public FilterListener presenter;
	
	public ServiceLocator settingsState;
	
	/**
	 * Pixel size read from a dimension resource in initViews; it stays 0 until then.
	 */
	public int collapsedHeight;
	
	public MainView(Context context, AttributeSet attrs) {
		this(context, attrs, null);
	}

	/**
	 * When da is non-null nothing is built here, so every view field stays null until initViews is
	 * called.
	 */
	public MainView(Context context, AttributeSet attrs, View da) {
		super(context, attrs, 0);
		this.context = context;
		
		// Views are only built when no root view is supplied
		if (da == null)
			initViews(da);
	}

    /**
     * Returns AppContext.fixedList when listMode is 0 and that list is set. Otherwise it returns
     * the shared mergedList, creating it empty on first use and appending extraList. The first
     * element of extraList acts as a marker: if mergedList already contains it, nothing is
     * appended, so repeated calls add no duplicates. Example: an empty mergedList and extraList
     * [a, b] give [a, b]; a second call finds a and returns the list unchanged. The returned list
     * is the shared one, not a copy.
     */
    public static List getMediaList() {
        boolean notMediaList = AppContext.listMode != 0;
        List newList = new ArrayList();
        boolean notInBackground = Settings2.baseUrl != null;
        if (!notMediaList) {
            if (AppContext.fixedList != null) {
                return AppContext.fixedList;
            }
        }
        if (AppContext.mergedList == null) {
            AppContext.mergedList = newList;
        }
        if ((AppContext.extraList != null && AppContext.extraList.size() > 0) && !AppContext.mergedList.contains(AppContext.extraList.get(0))) {
            AppContext.mergedList.addAll(AppContext.extraList);
        }
        return AppContext.mergedList;
    }

	public final void initViews(View view) {
		// Inflating with MainView.this as root attaches the layout to this view; a supplied view
		// is instead added as a child just below.
		rootView = view == null ? inflate(context, R.layout.home_view, MainView.this) : view;
		if (view != null) {
			addView(view);
		}

		pager = rootView.findViewById(R.id.view_home_view_pager);
		// pagerContainer refers to the same object as pager.
		pagerContainer = pager;
		topBarShadow = rootView.findViewById(R.id.home_view_top_bar_shadow);
		
		homeState = ServiceLocator.downloadKey;
		modelListener = new EmptyCallback();
		libraryState = ServiceLocator.playerKey;
		networkListener = new NoOpAction();
		itemListener = new EmptyCallback2();
		
		playerView = new HomeVideoListView(context);
		
        primarySource = new ShareHelper();
		primarySource.context = context;
		secondarySource = new ShareHelper();
		secondarySource.context = context;
		
		settingsState = ServiceLocator.mediaKey;
		
		collapsedHeight = context.getResources().getDimensionPixelSize(
				R.dimen.player_sliding_panel_collapsed_height_less_top_margin);
		
		// The adapter receives this view, and setupAdapter later casts holder.getData() back to
		// MainView to post work on it.
		adapter = new ItemsHolder(this);
		
		PagerCallback helper = new PagerCallback(1);
		helper.target = this;
		
		// isInEditMode is true in the layout preview; there a NoOpListener is used instead of a
		// TabController built from the AppContainer stores.
		if (isInEditMode()) {
			presenter = new NoOpListener(25);
		} else {
			AppHelper tabHost = new AppHelper();
			tabHost.target = this;
			presenter = new TabController(getContext(), tabHost, 
											getPlaylist(), getPlaybackManager(), 
											ServiceLocator.getMetaCache(), getHomeCache(),
											ServiceLocator.getPrefs());
		}
		
		// Add adapter
		pager.setAdapter(adapter);
		
		// Page changes go to the helper; swiping between pages is disabled
		pager.registerOnPageChangeCallback(helper);
		pager.setUserInputEnabled(false);
		
		// Runs after playerView, both ShareHelpers and adapter are set, since setupAdapter and
		// createPlaceholder read them.
		setupAdapter(MainView.this);

		// findViewById returns null if the layout has no view with this id, leaving topBar null.
		topBar = rootView.findViewById(R.id.maintop_bar);
	}

	/**
	 * Rebuilds the pager's page list from feature flags. playerView is always first. An
	 * ExtraTabView follows when features are enabled, and then a fresh placeholder and the
	 * reusable lazyView when the flag was true at the start. Example: with featuresEnabled true
	 * there are up to four pages [playerView, extraView, placeholder, lazyView]; with it false
	 * there is only [playerView]. The adapter's list is replaced in place, and a HeaderUtil is
	 * posted to the view's message queue, so it runs after this call returns.
	 */
	public static void setupAdapter(MainView rootView) {
		boolean FVRT = AppConfig.featuresEnabled;
		// The flag is read once before and once after getHomeCache, which builds the home cache if
		// it is missing. The extra tab uses the later value and the last two pages use the earlier
		// one.
		rootView.getHomeCache();
		boolean mkc = AppConfig.featuresEnabled;

		List<View> focusables = new ArrayList<View>();
		focusables.add(rootView.playerView);
		if (mkc && (AppConfig.featuresUnlocked || AppConfig.featuresEnabled)) {
			// Construction failures, including Errors, are printed and skipped, leaving the pager
			// with one page fewer.
			try {
				rootView.extraView = new ExtraTabView(
						new InsetsListener(22),
						HomeActivity.instance);
				focusables.add(rootView.extraView);
			} catch (Exception | Error e) {
				e.printStackTrace();
			}
		}

		if (FVRT) {
			focusables.add(rootView.createPlaceholder());
		}
		if (FVRT) {
			// lazyView is created once and reused on later calls, while the placeholder is new on
			// every call.
			if (rootView.lazyView == null) {
				rootView.lazyView = new PlaylistWrapperView(
						rootView.secondarySource.context);
			}
			focusables.add(rootView.lazyView);
		}

		final ItemsHolder holder = rootView.adapter;
		
		//------------------------ Check equals
		List<View> oldPages = new ArrayList<View>((ArrayList) holder.items);
		List<View> newPages = focusables;

		if (oldPages.size() == newPages.size()) {
			int i = 0;
			for (View newPage : newPages) {
				View oldPage = oldPages.get(i++);
				if (!AppUtils2.equalsSafe(oldPage, newPage)) {
					break;
				}
			}
		}
		//------------------------
		
		//----------------------- Update items
		ArrayList items = (ArrayList) holder.items;
		// Clearing and refilling keeps the same list object that the adapter holds.
		items.clear();
		items.addAll(focusables);
		//---------------------
		
		((MainView) holder.getData()).post(new HeaderUtil(holder, 9));
	}

	/**
	 * The page index follows the order built in setupAdapter, so 0 is always playerView.
	 */
	public final void showPage(int page, boolean smooth) {
		pager.setCurrentItem(page, smooth);
	}

	public final RecentSearchStore getPlaylist() {
        return AppContainer.getInstance().getSettingsStore();
    }

	public final ListenerRegistry getPlaybackManager() {
        return AppContainer.getInstance().getOfflineRepository();
	}

	public final SwitchableView createPlaceholder() {
		return new SwitchableView(primarySource.context);
	}
	
	/**
	 * Lazily builds the shared ItemList2 in its AppContainer slot on the first call, first filling
	 * the FlagConfig slot if that is empty, and returns the same instance afterwards.
	 * AppServices.sharedService() is called first, and its result is not used here.
	 */
	public final ItemList2 getHomeCache() {
		AppHelper homeCacheSlot = AppContainer.getInstance().homeCacheSlot;
		if ((ItemList2) homeCacheSlot.target == null) {
			AppServices.sharedService();
			AppHelper configSlot = AppContainer.getInstance().flagConfigHolder;
			if ((FlagConfig) configSlot.target == null) {
				String[] table = StringDecoder.table;
				configSlot.target = new FlagConfig(StringDecoder.decode(-1851957016202356L, table),
						StringDecoder.decode(-1851780922543220L, table));
			}
			FlagConfig flagConfig = (FlagConfig) configSlot.target;
			homeCacheSlot.target = new ItemList2(flagConfig);
		}
		
		return (ItemList2) homeCacheSlot.target;
	}
	
	/**
	 * Returns null when features are off. Otherwise it returns 4 if the playlist has entries and
	 * playback is active, 2 if there are no entries and playback is inactive, and 3 in every other
	 * case. Example: an empty playlist with playback active yields 3. getPlaybackManager is called
	 * before each read of playbackActive, and its result is discarded.
	 */
	public final Integer getViewType() {
		getHomeCache();
		if (!AppConfig.featuresEnabled) {
			return null;
		}
		
		int viewType;
		if (hasItems()) {
			getPlaybackManager();
			if (AppContext.playbackActive) {
				viewType = 4;
			} else {
				getPlaybackManager();
				viewType = !AppContext.playbackActive && !hasItems() ? 2 : 3;
			}
		} else {
			getPlaybackManager();
			viewType = !AppContext.playbackActive && !hasItems() ? 2 : 3;
		}
		return viewType;
	}
	
	public final boolean hasItems() {
		return !getPlaylist().getEntries().isEmpty();
	}
	
	/**
	 * The home cache's listener list is checked before adding, so repeated attaches do not
	 * register itemListener twice.
	 */
	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		getPlaybackManager().addCallback(modelListener);
		getPlaylist().addListener(networkListener);
		ArrayList homeListeners = getHomeCache().listeners;
		if (!homeListeners.contains(itemListener)) {
			homeListeners.add(itemListener);
		}
		
		presenter.onDismiss();
	}

	/**
	 * Removes exactly the listener objects added on attach, holding the playback registry's list
	 * lock while removing. The presenter is cleared before the superclass detach runs.
	 */
	@Override
	public final void onDetachedFromWindow() {
		ListenerRegistry playbackManager = getPlaybackManager();
		synchronized (playbackManager.listeners) {
			playbackManager.listeners.remove(modelListener);
		}
		getPlaylist().listeners.remove(networkListener);
		getHomeCache().listeners.remove(itemListener);
		presenter.onClear();
		
		super.onDetachedFromWindow();
	}
}
