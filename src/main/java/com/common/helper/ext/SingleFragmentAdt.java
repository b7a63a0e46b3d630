/*
 * Shows a sheet that lists items in a three-column grid, driven by a FormatFetchTask built from
 * the fragment's arguments. The layout is inflated once into a MediaSession whose root frame is
 * returned from onCreateView. onViewCreated then looks up the child views, tints them with the
 * current theme's text color, sets up the grid and binds the switch views. The presenter, the url
 * info and the inflated holder are each created lazily and cached in fields, so they outlive
 * onDestroyView. onCreate subscribes to an event bus stream that onDestroy ends, and onResume
 * expects its parent to be an AllViewsFragment.
 */
package com.common.helper.ext;

import ai.MediaSession;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.ErrorLogger;

import codec.StringPool;

import com.common.helper.RoundCornerImageView;
import com.rennolix.mp4mp3.videodownloader.R;

import androidx.core.content.ContextCompat;

import app.database.DatabaseMigrations;

import reactive.Observable;
import reactive.Scheduler;
import reactive.Subscription;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.parcel.ClickDispatcher;

import app.zennobex.MultiTaskHandler;

import app.jsbridge.ObserverGroup;

import app.media2.ErrorAction;
import app.media2.TrackListItem;
import app.media2.ListItem;
import app.media2.MediaViewModel;
import app.media2.MediaItem2;
import app.media2.FormatFetchTask;
import app.media2.BooleanHolder;

import app.wrap.PreferenceHolder;

import app.sync.DelegatingHandler;

import app.extractor.ContentDecryptor;
import app.extractor.EventBus;

import app.ui3.AppContainer;
import app.ui3.SwitchableView;
import app.ui3.PreferenceStore;

public final class SingleFragmentAdt extends BaseFragment2 {
    public View rootView;
    public TextView titleView;
    public TextView subtitleView;
    public RoundCornerImageView firstImage;
    public RoundCornerImageView secondImage;
    public RoundCornerImageView thirdImage;
    public TextView captionView;
    public RoundCornerImageView leftIcon;
    public RoundCornerImageView rightIcon;
    public View divider;
    public FrameLayout overlayLayout;
    public RecyclerView recyclerView;

    /**
     * Cached result of getInflatedHolder; its root is the frame returned by onCreateView, and
     * onViewCreated reads its switch label, switch and switch container.
     */
    public MediaSession inflatedHolder;
    /**
     * Created once by getAdapterHolder and kept across view recreation, because onDestroyView
     * resets only the cache and viewReady.
     */
    public FormatFetchTask adapterHolder;

    public SwitchableView switchableView;

    /**
     * Held from onCreate so onDestroy can end it; it stays null if onCreate never ran.
     */
    public Subscription subscription;
    /**
     * Makes the getArguments step in onResume run only on the first resume of this instance.
     */
    public boolean argsLoaded;
    /**
     * True from the end of onViewCreated until onDestroyView.
     */
    public boolean viewReady;

    public final LinkedHashMap cache = new LinkedHashMap();

    @Override
    public final void clearCache() {
        this.cache.clear();
    }

    /**
     * Taken from ContentDecryptor.nextSessionId once per instance, at construction.
     */
    public final long sessionId = ContentDecryptor.nextSessionId();
    public BooleanHolder urlInfo;

    public final MultiTaskHandler clickListener = new MultiTaskHandler(this, 25);

    @Override
    public final ObserverGroup createPresenter() {
        // Any caller gets the same cached FormatFetchTask, which is built on the first call.
        return getAdapterHolder();
    }

    /**
     * Yields the parent's presenter only when the parent is a BaseFragment2 whose createPresenter
     * returns a MediaViewModel; every other case, including no parent, gives null, which
     * getAdapterHolder passes on.
     */
    public final MediaViewModel findParentPresenter() {
        Fragment parent = getParentFragment();
        BaseFragment2 frag;
        if (parent instanceof BaseFragment2) {
            frag = (BaseFragment2) parent;
        } else {
            frag = null;
        }

        if (frag == null) {
            return null;
        }

        ObserverGroup presenter = frag.createPresenter();
        if (presenter instanceof MediaViewModel) {
            return (MediaViewModel) presenter;
        }

        return null;
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        // Subscribes to bus event 1127, delivered on the scheduler wrapped by EventBus.scheduler,
        // with ErrorAction(4) and ErrorAction.IGNORE as its two handlers.
        Observable first = EventBus.instance.observe(1127);
        DelegatingHandler sched = EventBus.scheduler;
        Scheduler obs = (Scheduler) sched.target;
        this.subscription = first.observeOn(obs).subscribe(new ErrorAction(4), ErrorAction.IGNORE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getInflatedHolder inflates only once, so every call returns the same root frame.
        return (FrameLayout) this.getInflatedHolder().root;
    }

    @Override
    public final void onDestroy() {
        Subscription sub = this.subscription;
        if (sub != null) {
            // The isUnsubscribed check avoids ending a subscription that has already ended.
            if (!sub.isUnsubscribed()) {
                sub.unsubscribe();
            }
        }

        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The inflated holder, presenter and url info are not reset, so the next view reuses them.
        this.clearCache();
        this.viewReady = false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        Fragment parent = getParentFragment();
        if (parent != null) {
            // The cast assumes any parent is an AllViewsFragment; the DeliveryTask is posted to
            // its scroll view, so it runs later on the UI thread rather than inside onResume.
            AllViewsFragment frag = (AllViewsFragment)parent;
            View node = frag.scrollView;
            if (node != null) {
                node.post(new tasks.DeliveryTask(node, frag, 11, false));
            }
        }

        if (!this.argsLoaded) {
            this.argsLoaded = true;
            this.getArguments();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.rootView = view;

        // Each lookup is cast to the type the layout is expected to hold at that id; a missing id
        // leaves the field null.
        View v1 = view.findViewById(R.id.title);
        this.titleView = (TextView)v1;

        View v2 = view.findViewById(R.id.b89);
        this.subtitleView = (TextView)v2;

        View v3 = view.findViewById(R.id.ot);
        this.firstImage = (RoundCornerImageView)v3;

        View v4 = view.findViewById(R.id.ov);
        this.secondImage = (RoundCornerImageView)v4;

        View v5 = view.findViewById(R.id.ow);
        this.thirdImage = (RoundCornerImageView)v5;

        View v6 = view.findViewById(R.id.s8);
        this.captionView = (TextView)v6;

        View v7 = view.findViewById(R.id.a5t);
        this.leftIcon = (RoundCornerImageView)v7;

        View v8 = view.findViewById(R.id.a5u);
        this.rightIcon = (RoundCornerImageView)v8;

        View v9 = view.findViewById(R.id.r4);
        this.divider = v9;

        View v10 = view.findViewById(R.id.aax);
        this.overlayLayout = (FrameLayout)v10;

        View v11 = view.findViewById(R.id.wp);
        this.recyclerView = (RecyclerView)v11;

        AppContainer container = AppContainer.getInstance();
        PreferenceHolder prefs = container.preferenceHolder;
        // The preference store is created on first use
        if ((PreferenceStore) prefs.value == null) {
            // Opens the app's shared preferences in mode 0, private to the app, and caches the
            // resulting store in the holder.
            Context context = ((AppContainer) prefs.target).appContext;
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    StringPool.decode(-1903037062253684L, StringPool.POOL), 0);
            prefs.value = new PreferenceStore(sharedPreferences);
        }
        // textColor is a color resource id, resolved against the root view's context in each step
        // below.
        int theme = ((PreferenceStore) prefs.value).currentTheme().textColor;

        // Each tint step has its own try, so a failure in one, such as an unknown resource id,
        // does not stop the rest.
        try {
            this.titleView.setTextColor(ContextCompat.getColor(this.rootView.getContext(), theme));
            this.subtitleView.setTextColor(ContextCompat.getColor(this.rootView.getContext(), theme));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Color 0 is fully transparent.
        this.rootView.setBackground(new ColorDrawable(0));

        try {
            int iconColor = ContextCompat.getColor(this.rootView.getContext(), theme);
            this.leftIcon.setColorFilter(iconColor);
            this.rightIcon.setColorFilter(iconColor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            int captionColor = ContextCompat.getColor(this.rootView.getContext(), theme);
            this.titleView.setTextColor(captionColor);
            this.captionView.setTextColor(captionColor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Called for its side effect: the presenter exists before the adapter and the switch
        // binding below use this fragment.
        this.getAdapterHolder();
        View title = this.titleView;
        if (title != null) {
            // Removes any click listener the title view carried.
            title.setOnClickListener(null);
        }

        if (this.recyclerView != null) {
            Context gridCtx = this.getContext();
            // Three spans per row; the lookup sets how many spans each position takes, and the
            // spacing decoration is given the same lookup.
            GridLayoutManager gridLayout = new GridLayoutManager(gridCtx, 3);
            RecyclerView rv = this.recyclerView;
            if (rv != null) {
                rv.setLayoutManager(gridLayout);
            }

            app.media2.GridSpanLookup lookup = new app.media2.GridSpanLookup(this, 1);
            gridLayout.setSpanSizeLookup(lookup);

            RecyclerView rv2 = this.recyclerView;
            if (rv2 != null) {
                Context decoCtx = rv2.getContext();
                app.media2.GridSpacingDecoration2 deco = new app.media2.GridSpacingDecoration2(decoCtx, lookup);
                // Index -1 appends the decoration after any already added.
                rv2.addItemDecoration(deco, -1);
            }

            RecyclerView rv3 = this.recyclerView;
            if (rv3 != null) {
                ArrayList tracks = new ArrayList();
            // The adapter starts with an empty list and gets this fragment in both of its first
            // two arguments.
            rv3.setAdapter(new app.media2.ItemAdapter2(this, this, tracks));
            }
        }

        // The switch views come from the inflated holder and are bound together with the url info
        // and this fragment.
        app.resolver.JsonPathUtils.bindSwitch((TextView)this.getInflatedHolder().switchLabel, (SwitchCompat)this.getInflatedHolder().switchView, (FrameLayout)this.getInflatedHolder().switchContainer, this.getUrlInfo(), this);

        this.viewReady = true;
    }

    /**
     * Reads each input from getArguments anew and leaves it null when there are no arguments: the
     * list under the key urls, then the platform urls, ids and duration through ContentDecryptor.
     * The built task is cached, so later changes to the arguments are not seen.
     */
    public final TrackListItem getAdapterHolder() {
        FormatFetchTask holder = this.adapterHolder;
        if (holder == null) {
            Bundle args;
            ArrayList urls = null;
            args = this.getArguments();
            if (args != null) {
                urls = args.getStringArrayList("urls");
            }

            List platformUrls = null;
            args = this.getArguments();
            if (args != null) {
                platformUrls = ContentDecryptor.readPlatformUrls(args);
            }

            List platformIds = null;
            args = this.getArguments();
            if (args != null) {
                platformIds = ContentDecryptor.readPlatformIds(args);
            }

            Long duration = null;
            args = this.getArguments();
            if (args != null) {
                duration = ContentDecryptor.readDuration(args);
            }

            args = this.getArguments();
            if (args != null) {
                ContentDecryptor.readTitle(args);
            }

            MediaViewModel parentPresenter = this.findParentPresenter();

            // The parent presenter may be null here, for example when the parent is not a
            // BaseFragment2.
            holder = new FormatFetchTask(
                    parentPresenter,
                    urls,
                    platformUrls,
                    platformIds,
                    duration,
                    this.clickListener,
                    this.getUrlInfo()
            );
            this.adapterHolder = holder;
        }

        return (TrackListItem)holder;
    }

    /**
     * Keeps the only url when the urls argument has exactly one entry, and null otherwise.
     * Example: [a] gives BooleanHolder(a); [a, b], an empty list or no arguments give
     * BooleanHolder(null). The result is cached after the first call.
     */
    public final BooleanHolder getUrlInfo() {
        BooleanHolder info = this.urlInfo;
        if (info == null) {
            List urlList = null;
            Bundle args = this.getArguments();
            if (args != null) {
                urlList = args.getStringArrayList("urls");
            }

            if (urlList != null && !urlList.isEmpty()) {
                if (urlList.size() > 1) {
                    info = new BooleanHolder(null);
                } else {
                    String first = (String)urlList.get(0);
                    info = new BooleanHolder(first);
                }
            } else {
                info = new BooleanHolder(null);
            }

            this.urlInfo = info;
        }

        return info;
    }

    /**
     * Passes the format of each MediaItem2 in the presenter's tracks to
     * DatabaseMigrations.release; other item types are skipped and a null list does nothing. The
     * first call builds the presenter if needed.
     */
    public final void releaseItems() {
        List items = this.getAdapterHolder().tracks;
        if (items != null) {
            Iterator iter = items.iterator();
            while (true) {
                if (!iter.hasNext()) break;
                ListItem cur = (ListItem) iter.next();
                if (!(cur instanceof MediaItem2)) continue;
                MediaItem2 media = (MediaItem2)cur;
                DatabaseMigrations.release(media.format);
            }
        }
    }

    /**
     * Inflates the layout once, without a parent, and adds the switchable view to the root frame.
     * If switchableView is still null at that point, nothing is added.
     */
    public final MediaSession getInflatedHolder() {
        MediaSession holder = this.inflatedHolder;
        if (holder == null) {
            LayoutInflater inflater = this.getLayoutInflater();
            SwitchableView switchable = this.switchableView;
            // Inflated with no parent, so no container layout params are applied to the root.
            View v = inflater.inflate(R.layout.layout153, null, false);
            RecyclerView recycler = (RecyclerView) ErrorLogger.findChildView(R.id.wp, v);
            FrameLayout frame = (FrameLayout) v;
            if (switchable != null) {
                frame.addView(switchable);
            }
            holder = new MediaSession(7);
            holder.root = frame;
            this.inflatedHolder = holder;

            // Clicks on the root frame go to a ClickDispatcher bound to this fragment.
            ClickDispatcher dispatcher = new ClickDispatcher(this, 16);
            frame.setOnClickListener(dispatcher);
        }

        return this.inflatedHolder;
    }

    /** The sheet's host, the activity when it is one; null otherwise. */
    public final app.media2.Context2 getContext2() {
        return getActivity() instanceof app.media2.Context2 ? (app.media2.Context2) getActivity() : null;
    }
}
