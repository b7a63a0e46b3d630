/*
 * Builds a media detail sheet from a header of images and text, a three-column grid of items and a
 * toggle row, filled by a presenter chosen from the fragment arguments. getViewHolder inflates and
 * validates layout15 once, and onCreateView returns its root. onViewCreated binds the header
 * views, applies theme colours from a lazily created PreferenceStore, wires the title click, sets
 * up the grid and binds the toggle. getOrCreatePresenter builds a TrackGroupItem or a
 * FormatFetchTask depending on whether the arguments mark a batch, and passes each the parent's
 * MediaViewModel and loadCallback. An EventBus subscription to event 1127 lasts from onCreate to
 * onDestroy, and the items cache is cleared whenever the view is destroyed.
 */
package com.common.helper.ext;

import app.parcel.ClickDispatcher;

import ai.MediaSession;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseMigrations;

import com.common.helper.RoundCornerImageView;
import com.rennolix.mp4mp3.videodownloader.R;

import reactive.Observable;
import reactive.Scheduler;
import reactive.Subscription;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.jsbridge.ObserverGroup;

import app.media2.TrackGroupItem;
import app.media2.ErrorAction;
import app.media2.TrackListItem;
import app.media2.GridSpacingDecoration2;
import app.media2.GridSpanLookup;
import app.media2.ListItem;
import app.media2.ItemAdapter;
import app.media2.MediaViewModel;
import app.media2.SingleFragmentPresenter;
import app.media2.MediaItem2;
import app.media2.FormatFetchTask;
import app.media2.BooleanHolder;

import app.wrap.PreferenceHolder;

import app.sync.DelegatingHandler;

import app.extractor.ContentDecryptor;
import app.extractor.EventBus;

import app.ui3.AppContainer;
import app.ui3.ThemeColors;
import app.ui3.PreferenceStore;

import androidx.core.content.ContextCompat;

import tasks.DeliveryTask;

import app.resolver.JsonPathUtils;

import strings.StringDecoder;

public class SingleFragment extends BaseFragment2 {
    public FrameLayout containerLayout;
    public TextView descriptionView;
    public View footerView;
    /**
     * Built lazily by getUrlSource and kept for the fragment's lifetime, so later changes to the
     * arguments are not seen.
     */
    public BooleanHolder urlSource;
    public RecyclerView recyclerView;
    public TextView subtitleView;
    public TextView titleView;
    /**
     * Cached binding from getViewHolder. onCreateView returns its root, and onViewCreated reads
     * the toggle views from it.
     */
    public MediaSession viewHolder;
    public RoundCornerImageView thumbnailImage;
    public RoundCornerImageView posterImage;
    public RoundCornerImageView backdropImage;
    public RoundCornerImageView iconImage;
    public RoundCornerImageView badgeImage;
    public View rootView;
    public Subscription subscription;
    /**
     * True from the end of onViewCreated until onDestroyView.
     */
    public boolean viewReady;
    /**
     * Created on first use by getOrCreatePresenter. createPresenter, unbindItems and onViewCreated
     * all use this same instance.
     */
    public TrackListItem presenter;
    public final LinkedHashMap items = new LinkedHashMap();
    public final long sessionId = ContentDecryptor.nextId();
    public final ClickDispatcher clickListener = new ClickDispatcher(this, 22);
    /**
     * Makes the tail of onResume run only on the first resume.
     */
    public boolean resumeHandled;
    /**
     * Load callback handed to whichever presenter getOrCreatePresenter builds.
     */
    public final SingleFragmentPresenter loadCallback = new SingleFragmentPresenter(this);

    @Override
    public final void clearCache() {
        this.items.clear();
    }

    @Override
    public final ObserverGroup createPresenter() {
        return getOrCreatePresenter();
    }

    /**
     * Returns the parent's presenter only when the parent is a BaseFragment2 whose createPresenter
     * result is a MediaViewModel. No parent, or any other type, gives null.
     */
    public final MediaViewModel getParentListener() {
        Fragment parentFragment = getParentFragment();
        BaseFragment2 baseFragment2 = parentFragment instanceof BaseFragment2 ? (BaseFragment2) parentFragment : null;
        if (baseFragment2 != null) {
            ObserverGroup presenter = baseFragment2.createPresenter();
            if (presenter instanceof MediaViewModel) {
                return (MediaViewModel) presenter;
            }
        }
        return null;
    }

    /**
     * A URL is kept only when the urls list has exactly one entry. For example, ["a"] gives a
     * holder of "a", while a missing list, [] or ["a","b"] each give a holder of null.
     */
    public final BooleanHolder getUrlSource() {
        if (this.urlSource == null) {
            Bundle arguments = getArguments();
            List stringArrayList = arguments != null ? arguments.getStringArrayList("urls") : null;
            if (stringArrayList == null || stringArrayList.isEmpty() || stringArrayList.size() > 1) {
                this.urlSource = new BooleanHolder(null);
            } else {
                this.urlSource = new BooleanHolder((String) stringArrayList.get(0));
            }
        }
        return this.urlSource;
    }

    public final MediaSession getViewHolder() {
        if (this.viewHolder == null) {
            // Inflated without a parent. Validation and binding happen only on the first call, and
            // later calls reuse the cached binding.
            View inflate = getLayoutInflater().inflate(R.layout.layout15, (ViewGroup) null, false);
            // Each required child is checked in turn; the id of the first missing one is reported.
            int i = R.id.o2;
            if (((RelativeLayout) ErrorLogger.findChildView(R.id.o2, inflate)) != null) {
                i = R.id.ot;
                if (((RoundCornerImageView) ErrorLogger.findChildView(R.id.ot, inflate)) != null) {
                    i = R.id.ov;
                    if (((RoundCornerImageView) ErrorLogger.findChildView(R.id.ov, inflate)) != null) {
                        i = R.id.ow;
                        if (((RoundCornerImageView) ErrorLogger.findChildView(R.id.ow, inflate)) != null) {
                            i = R.id.r4;
                            View footer = ErrorLogger.findChildView(R.id.r4, inflate);
                            if (footer != null) {
                                i = R.id.s8;
                                if (((TextView) ErrorLogger.findChildView(R.id.s8, inflate)) != null) {
                                    i = R.id.wp;
                                    if (((RecyclerView) ErrorLogger.findChildView(R.id.wp, inflate)) != null) {
                                        i = R.id.a5t;
                                        if (((RoundCornerImageView) ErrorLogger.findChildView(R.id.a5t, inflate)) != null) {
                                            i = R.id.a5u;
                                            if (((RoundCornerImageView) ErrorLogger.findChildView(R.id.a5u, inflate)) != null) {
                                                i = R.id.aax;
                                                if (((FrameLayout) ErrorLogger.findChildView(R.id.aax, inflate)) != null) {
                                                    i = R.id.aqt;
                                                    FrameLayout frameLayout = (FrameLayout) ErrorLogger.findChildView(R.id.aqt, inflate);
                                                    if (frameLayout != null) {
                                                        i = R.id.aqu;
                                                        // The switch row is hidden before its null check. If
                                                        // the row is missing, the NullPointerException is
                                                        // caught and printed, and the check below then
                                                        // reports the aqu id.
                                                        View switchRow = (LinearLayout) ErrorLogger.findChildView(R.id.aqu, inflate);
                                                        try {
                                                            switchRow.setVisibility(View.GONE);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        if (switchRow != null) {
                                                            i = R.id.aqv;
                                                            TextView textView = (TextView) ErrorLogger.findChildView(R.id.aqv, inflate);
                                                            if (textView != null) {
                                                                i = R.id.aqw;
                                                                SwitchCompat switchCompat = (SwitchCompat) ErrorLogger.findChildView(R.id.aqw, inflate);
                                                                if (switchCompat != null) {
                                                                    i = R.id.title;
                                                                    if (((TextView) ErrorLogger.findChildView(R.id.title, inflate)) != null) {
                                                                        i = R.id.b89;
                                                                        if (((TextView) ErrorLogger.findChildView(R.id.b89, inflate)) != null) {
                                                                            // Only the root, the footer and the toggle views are
                                                                            // stored. onViewCreated looks the other children up
                                                                            // again by id.
                                                                            FrameLayout frameLayout2 = (FrameLayout) inflate;
                                                                            MediaSession mediaSession = new MediaSession(7);
                                                                            mediaSession.root = frameLayout2;
                                                                            mediaSession.footer = footer;
                                                                            mediaSession.switchContainer = frameLayout;
                                                                            mediaSession.switchLabel = textView;
                                                                            mediaSession.switchView = switchCompat;
                                                                            this.viewHolder = mediaSession;
                                                                            return this.viewHolder;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a child is missing. The message ends with the resource name of
            // that child's id.
            throw new NullPointerException(StringDecoder.decode(-2380293828185204L, StringDecoder.table).concat(inflate.getResources().getResourceName(i)));
        }
        return this.viewHolder;
    }

    public final TrackListItem getOrCreatePresenter() {
        // The arguments are read only once, when the presenter is first needed.
        if (this.presenter == null) {
            Bundle arguments = getArguments();
            ArrayList<String> stringArrayList = arguments != null ? arguments.getStringArrayList("urls") : null;
            Bundle arguments2 = getArguments();
            List primaryList = arguments2 != null ? ContentDecryptor.readPrimaryList(arguments2) : null;
            Bundle arguments3 = getArguments();
            List secondaryList = arguments3 != null ? ContentDecryptor.readSecondaryList(arguments3) : null;
            Bundle arguments4 = getArguments();
            Long itemId = arguments4 != null ? ContentDecryptor.readId(arguments4) : null;
            Bundle arguments5 = getArguments();
            // Missing arguments count as non-batch. For example, with urls ["x","y"] and no batch
            // flag, TrackGroupItem gets only "x". When marked batch, FormatFetchTask gets the
            // whole list plus the primary and secondary lists.
            if (arguments5 != null ? !ContentDecryptor.isBatch(arguments5).booleanValue() : true) {
                MediaViewModel parentListener = getParentListener();
                String str = stringArrayList != null && !stringArrayList.isEmpty() ? stringArrayList.get(0) : null;
                // Caches the URL holder before the presenter is built.
                getUrlSource();
                this.presenter = new TrackGroupItem(this, parentListener, str, itemId, this.loadCallback);
            } else {
                MediaViewModel parentListener2 = getParentListener();
                BooleanHolder urlSource2 = getUrlSource();
                this.presenter = new FormatFetchTask(parentListener2, stringArrayList, primaryList, secondaryList, itemId, this.loadCallback, urlSource2);
            }
        }
        return this.presenter;
    }

    public final void unbindItems() {
        // Creates the presenter if needed. A null track list means there is nothing to release.
        List list = getOrCreatePresenter().tracks;
        if (list == null) {
            return;
        }
        for (ListItem item : (List<ListItem>) list) {
            // Only MediaItem2 entries carry a format to release. Other list items are skipped.
            if (item instanceof MediaItem2) {
                DatabaseMigrations.release(((MediaItem2) item).format);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Observable observable = EventBus.instance.on(1127);
        DelegatingHandler dispatcher = EventBus.dispatcher;
        // Event 1127 is delivered on the EventBus dispatcher's scheduler to a new
        // SingleFragmentPresenter, and errors are dropped by ErrorAction.IGNORE. The subscription
        // is kept so onDestroy can end it.
        this.subscription = observable.observeOn((Scheduler) dispatcher.scheduler).subscribe(new SingleFragmentPresenter(this), ErrorAction.IGNORE);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Returns the root of the cached binding, so the same view object is handed out every time
        // the view is created.
        return (FrameLayout) getViewHolder().root;
    }

    @Override
    public final void onDestroy() {
        Subscription subscription = this.subscription;
        // Unsubscribes only while still subscribed, so the event handler stops before the fragment
        // is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing items and viewReady marks the sheet as having no view until the next
        // onViewCreated.
        clearCache();
        this.viewReady = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            // The cast requires any parent to be an AllViewsFragment, otherwise it throws
            // ClassCastException. The task is posted to the scroll view and runs on its UI thread
            // after this callback returns.
            AllViewsFragment fragment = (AllViewsFragment) parentFragment;
            View view = fragment.scrollView;
            if (view != null) {
                view.post(new DeliveryTask(view, fragment, 11, false));
            }
        }
        // Runs only on the first resume. Later resumes only repost the parent's task.
        if (this.resumeHandled) {
            return;
        }
        this.resumeHandled = true;
        getArguments();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.rootView = view;
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.subtitleView = (TextView) view.findViewById(R.id.b89);
        this.posterImage = (RoundCornerImageView) view.findViewById(R.id.ot);
        this.backdropImage = (RoundCornerImageView) view.findViewById(R.id.ov);
        this.thumbnailImage = (RoundCornerImageView) view.findViewById(R.id.ow);
        this.descriptionView = (TextView) view.findViewById(R.id.s8);
        this.iconImage = (RoundCornerImageView) view.findViewById(R.id.a5t);
        this.badgeImage = (RoundCornerImageView) view.findViewById(R.id.a5u);
        this.footerView = view.findViewById(R.id.r4);
        this.containerLayout = (FrameLayout) view.findViewById(R.id.aax);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.wp);
        AppContainer container = AppContainer.getInstance();
        PreferenceHolder holder = container.preferenceHolder;
        // The preference store is created lazily on first use.
        if ((PreferenceStore) holder.value == null) {
            Context context = ((AppContainer) holder.target).appContext;
            SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decode(-1903037062253684L, StringDecoder.table), 0);
            holder.value = new PreferenceStore(sharedPreferences);
        }
        // textColor and backgroundColor are colour resource ids, resolved below through
        // ContextCompat.getColor.
        ThemeColors themeColors = ((PreferenceStore) holder.value).getThemeColors();
        int textColor = themeColors.textColor;
        int backgroundColor = themeColors.backgroundColor;
        // A failure while colouring the title or subtitle is printed and skipped, so the rest of
        // the theming still runs.
        try {
            this.titleView.setTextColor(ContextCompat.getColor(this.rootView.getContext(), textColor));
            this.subtitleView.setTextColor(ContextCompat.getColor(this.rootView.getContext(), textColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.rootView.setBackgroundColor(ContextCompat.getColor(this.rootView.getContext(), backgroundColor));
        int color = ContextCompat.getColor(this.rootView.getContext(), textColor);
        // The icon and the badge are tinted with the text colour so they match the header text.
        this.iconImage.setColorFilter(color);
        this.badgeImage.setColorFilter(color);
        int color2 = ContextCompat.getColor(this.rootView.getContext(), textColor);
        this.titleView.setTextColor(color2);
        this.descriptionView.setTextColor(color2);
        // The title responds to taps only when the presenter is selectable. Otherwise any earlier
        // listener is removed.
        if (getOrCreatePresenter().isSelectable()) {
            View view2 = this.titleView;
            if (view2 != null) {
                view2.setOnClickListener(this.clickListener);
            }
        } else {
            View view3 = this.titleView;
            if (view3 != null) {
                view3.setOnClickListener(null);
            }
        }
        if (this.recyclerView != null) {
            getContext();
            // Each row has three spans. GridSpanLookup decides how many spans each item takes, and
            // the same lookup drives the spacing decoration so the gaps follow the spans.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
            GridSpanLookup gridSpanLookup = new GridSpanLookup(this, 0);
            layoutManager.setSpanSizeLookup(gridSpanLookup);
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                Context context = recyclerView2.getContext();
                // Existing decorations are removed first. The cached binding reuses the same
                // RecyclerView, so a recreated view would otherwise add its spacing again.
                while (recyclerView2.getItemDecorationCount() > 0) {
                    recyclerView2.removeItemDecorationAt(0);
                }
                // Index -1 appends the decoration at the end.
                recyclerView2.addItemDecoration(new GridSpacingDecoration2(context, gridSpanLookup), -1);
            }
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 != null) {
                // Starts with an empty list, and the fragment is passed as both of ItemAdapter's
                // first two arguments.
                recyclerView3.setAdapter(new ItemAdapter(this, this, new ArrayList()));
            }
        }
        // Binds the toggle label, switch and container to the URL holder and to this fragment.
        JsonPathUtils.bindToggle((TextView) getViewHolder().switchLabel, (SwitchCompat) getViewHolder().switchView, (FrameLayout) getViewHolder().switchContainer, getUrlSource(), this);
        // Set last, once every view has been bound.
        this.viewReady = true;
    }

    /** The sheet's host, the activity when it is one; null otherwise. */
    public final app.media2.Context2 getContext2() {
        return getActivity() instanceof app.media2.Context2 ? (app.media2.Context2) getActivity() : null;
    }
}
