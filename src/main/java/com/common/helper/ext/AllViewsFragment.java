/*
 * Hosts a pop-up dialog whose content depends on the dialog style. With style 1 it clears the
 * background and adds a SingleFragmentAdt child into a container. Any other style gets a themed
 * background and either a loading indicator for the first URL in the "urls" argument or the models
 * and content views chosen by two stored preference flags; style 0 also wires refresh buttons and
 * observers on the view model. The view model is created once by getMainPresenter, and
 * createPresenter, getViewModel and every observer use that same instance. onCreate sets
 * BridgeSettings.initialized and emits event 1194 on the shared bus, onDestroy clears the flag,
 * and hideDialog posts 1193 before the base class hides the dialog.
 */
package com.common.helper.ext;

import observers.Observer;


import tasks.DeliveryTask;

import app.extractor.EventBus;
import app.extractor.TimedEvent;

import app.jsbridge.BridgeSettings;
import app.jsbridge.ObserverGroup;
import app.jsbridge.StorageHelper;

import org.apache.commons.lang3.StringUtils;

import app.media2.ClickInvoker;
import app.media2.MediaViewModel;
import app.media2.RefreshLambda;

import app.zennobex.MultiTaskHandler;

import app.parcel.ClickDispatcher;

import app.ui3.SwitchableView;

import app.util6.CollectionUtils2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rennolix.mp4mp3.videodownloader.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import strings.StringDecoder;

public final class AllViewsFragment extends PopDialogFragment {
    public boolean isLocked, isRefreshing;
    /**
     * Set in onViewCreated from the first item of the "urls" argument; null when there are no
     * arguments or no list.
     */
    public String firstUrl;

    public ProgressView progressView;
    public AllModelsView modelsView;
    public NestedScrollView scrollView;
    public SwitchableView dataController;
    public MediaViewModel mainPresenter;
    public SingleFragment singleFragment;
    public SingleFragmentAdt adtFragment;
    public final Observer scrollListener;
    /**
     * Emptied by clearCache when the view is destroyed.
     */
    public final LinkedHashMap fragmentViewCache;
    public boolean isLoaded;
    /** The download that waits for a format to be chosen in this sheet. */
    public app.media4.MediaFormat2 pendingDownload;

    public AllViewsFragment() {
        this.fragmentViewCache = new LinkedHashMap();
        // Built once here and attached to the scroll view in onViewCreated, so the same listener
        // instance is reused across view recreations.
        this.scrollListener = new Observer(this, 28);
    }

    /**
     * Creates the view model on the first call and keeps it, so every later caller and observer
     * shares one instance.
     */
    public final MediaViewModel getMainPresenter() {
        if (this.mainPresenter == null) {
            this.mainPresenter = new MediaViewModel(this);
        }
        return this.mainPresenter;
    }

    public final MediaViewModel getViewModel() {
        return getMainPresenter();
    }

    @Override
    public final void clearCache() {
        this.fragmentViewCache.clear();
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        ArrayList<String> urls;
        Bundle arguments = getArguments();
        if (arguments != null) {
            urls = arguments.getStringArrayList("urls");
        } else {
            urls = null;
        }
        // firstUrl stays null when there are no arguments or no "urls" list, and the blank checks
        // below treat null as blank.
        this.firstUrl = urls != null ? (String) CollectionUtils2.firstItemOrNull(urls) : null;
        String[] keys = StringDecoder.keys;
        // Style 1 gets a transparent background; every other style picks a themed background and
        // sets up the progress and models views.
        if (this.dialogStyle == 1) {
            rootView.setBackground(new ColorDrawable(0));
        } else {
            final View dialogBackground = rootView.findViewById(R.id.o2);
            if (dialogBackground != null) {
                final Context context = this.getActivity();
                // uiMode & 48 keeps the night-mode bits (UI_MODE_NIGHT_MASK) and 32 is
                // UI_MODE_NIGHT_YES, so a night configuration selects the dark drawable; without
                // an activity the light drawable is used.
                boolean isDarkMode = context != null && (context.getResources().getConfiguration().uiMode & 48) == 32;
                final int backgroundRes = isDarkMode ? R.drawable.a8x : R.drawable.a8w;
                dialogBackground.setBackgroundResource(backgroundRes);
            }
            this.modelsView = rootView.findViewById(R.id.aje);
            this.progressView = rootView.findViewById(R.id.ae_);
            // A non-blank URL starts the loading indicator; otherwise the indicator is hidden and
            // its pending timeout callback is removed so it cannot fire later.
            if (!StringUtils.isBlank(this.firstUrl)) {
                final ProgressView progressView = this.progressView;
                if (progressView != null) {
                    progressView.showLoading();
                }
            } else {
                final ProgressView progressView = this.progressView;
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                    progressView.state = 1;
                    progressView.handler.removeCallbacks(progressView.timeoutTask);
                }
                // firstUrl is blank on this branch, so the models view is shown unless the first
                // stored preference flag is set.
                if (!(StringUtils.isBlank(this.firstUrl)
                        & StorageHelper.getAppPrefs().getBoolean(StringDecoder.decode(-2365892802841716L, keys), false))) {
                    final View modelsView = this.modelsView;
                    if (modelsView != null) {
                        modelsView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With the flag set, the models view is hidden, the content container is shown
                    // only when the second preference is false, and the scroll listener, fixed
                    // panel height and retry handler are set up.
                    final boolean isEnabled = StorageHelper.getAppPrefs()
                            .getBoolean(StringDecoder.decode(-2366081781402740L, keys), false);
                    final View modelsView = this.modelsView;
                    if (modelsView != null) {
                        modelsView.setVisibility(View.GONE);
                    }
                    final ViewGroup dialogContent = rootView.findViewById(R.id.es);
                    if (dialogContent != null) {
                        dialogContent.setVisibility(isEnabled ? View.GONE : View.VISIBLE);
                    }
                    this.scrollView = rootView.findViewById(R.id.auu);
                    final NestedScrollView scrollView = this.scrollView;
                    if (scrollView != null) {
                        scrollView.setOnScrollChangeListener(scrollListener);
                    }
                    final BaseDialogView dialogView = this.dialogView;
                    if (dialogView != null) {
                        // Keeps BaseDialogView from raising the collapsed offset to its bottom
                        // inset when it measures.
                        dialogView.hasFixedHeight = true;
                    }
                    final var retryView = this.progressView;
                    if (retryView != null) {
                        retryView.retryListener = new ClickDispatcher(this, 21);
                    }
                }
            }
        }
        // Style 0 wires the buttons and observes the view model's states; the observers are
        // registered after the views above exist, so their callbacks can reach them.
        final int style = this.dialogStyle;
        if (style == 0) {
            // Same test as above: the refresh and retry buttons and the empty-state observer are
            // set up only when the URL is non-blank or the preference flag is unset.
            if (!(StringUtils.isBlank(this.firstUrl)
                    & StorageHelper.getAppPrefs().getBoolean(StringDecoder.decode(-2365892802841716L, keys), false))) {
                final var modelsView = this.modelsView;
                if (modelsView != null) {
                    final var refreshAction = new RefreshLambda(this);
                    final var refreshButton = modelsView.findViewById(R.id.at3);
                    // Both buttons share one RefreshLambda, wrapped in ClickInvokers of kinds 1
                    // and 0.
                    refreshButton.setOnClickListener(new ClickInvoker(refreshAction, 1));
                    final var retryButton = modelsView.findViewById(R.id.ajd);
                    retryButton.setOnClickListener(new ClickInvoker(refreshAction, 0));
                }
                getMainPresenter().emptyState.observe(getMainPresenter(), new LoadStateObserver(this, 25));
            }
            // The data-state and load-state observers are registered for style 0 whatever the URL
            // or preference.
            getMainPresenter().dataState.observe(getMainPresenter(), new MultiTaskHandler(this, 24));
            getMainPresenter().loadState.observe(getMainPresenter(), new LoadStateObserver(this, 24));
            final var dialogView = this.dialogView;
            if (dialogView != null) {
                dialogView.canClose = false;
            }
            final var closeArguments = getArguments();
            if (closeArguments != null) {
                closeArguments.getBoolean("close_on_stop");
            }
        } else if (style == 1) {
            // Embedded style: the content is hosted by a child SingleFragmentAdt.
            try {
                FragmentManager childFragmentManager = getChildFragmentManager();
                childFragmentManager.getClass();
                // The child is added through a fragment transaction. Any failure is only printed,
                // and the dialog is left without its child.
                FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
                final var contentView = this.dataController;
                final var fragment = new SingleFragmentAdt();
                // The child gets this fragment's dataController and arguments before the
                // transaction adds it.
                fragment.switchableView = contentView;
                this.adtFragment = fragment;
                fragment.setArguments(getArguments());
                // Adds the child into the R.id.afc container with no tag.
                fragmentTransaction.add(R.id.afc, fragment, null);
                fragmentTransaction.commit();
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        final var scrollView = this.scrollView;
        if (scrollView != null) {
            // Posting queues the delivery task on the scroll view's message loop, so it runs after
            // the resume and any pending layout.
            scrollView.post(new DeliveryTask(scrollView, this, 11, false));
        }
    }

    @Override
    public final void onDestroyView() {
        boolean initialized = BridgeSettings.initialized;
        // When debug is set, BridgeSettings.userAgent is replaced with baseUrl before the view is
        // torn down.
        if (BridgeSettings.debug) {
            BridgeSettings.userAgent = BridgeSettings.baseUrl;
        }
        super.onDestroyView();
        // The cache is cleared after the base class has torn down the view.
        this.clearCache();
    }

    @Override
    public final void onDestroy() {
        boolean initialized = BridgeSettings.initialized;
        // Clears the flag that onCreate set.
        BridgeSettings.initialized = false;
        super.onDestroy();
    }

    @Override
    public final void hideDialog() {
        // Event 1193 goes out before the base class hides the dialog, so listeners are notified
        // first.
        EventBus.instance.post(1193);
        super.hideDialog();
    }

    @Override
    public final int getLayoutId() {
        // Style 1 uses layout21; every other style uses layout2.
        int layoutRes = R.layout.layout2;
        if (this.dialogStyle == 1) {
            layoutRes = R.layout.layout21;
        }
        return layoutRes;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean initialized = BridgeSettings.initialized;
        // Marks the bridge as initialized, then emits event 1194 with a false value and no payload
        // on the shared bus.
        BridgeSettings.initialized = true;
        EventBus eventBus = EventBus.instance;
        Boolean enableDebug = false;
        eventBus.getClass();
        eventBus.emit(new TimedEvent(1194, enableDebug, null));
    }

    @Override
    public final ObserverGroup createPresenter() {
        return this.getMainPresenter();
    }
}
