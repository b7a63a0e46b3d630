/*
 * Shows a list of result rows in a fragment whose presenter is a MediaSection chosen from the
 * arguments: a ResultPageModel when the arguments' enabled flag is set, otherwise a FragmentLoader
 * fed by the parent MediaViewModel's data state and the first URL. Both are given pageListener, an
 * Observer bound to this fragment, and receive replaces the adapter's items. getBinding inflates
 * the layout once and checks that every required child is present, and onViewCreated wires the
 * list, two buttons and a title that shows the page count when several pages are loaded. onCreate
 * subscribes to bus events 1243 and 1246 on the bus scheduler's target, and onDestroy unsubscribes
 * both.
 */
package com.common.helper.ext;

import app.adapter2.ItemsHolder;

import observers.Observer;

import app.extractor.ContentDecryptor;
import app.extractor.EventBus;

import app.jsbridge.ObserverGroup;

import app.media2.ErrorAction;
import app.media2.FragmentClickHandler;
import app.media2.FragmentLoader;
import app.media2.MediaSection;
import app.media2.MediaViewModel;
import app.media2.QualityPresets;
import app.media2.ResultPageModel;
import app.media2.StreamOption;
import app.media2.TrackItem;

import app.resolver.JsonPathUtils;

import app.zennobex.MultiTaskHandler;

import diskcache.RowPresenter;

import reactive.Observable;
import reactive.Scheduler;
import reactive.Subscription;


import strings.StringDecoder;

import logging.ErrorLogger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.mp4mp3.videodownloader.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import shorts.ItemsReceiver;

public final class CustomizedFragment extends BaseFragment2 implements ItemsReceiver {
    /**
     * Created with an empty list; receive and onViewCreated replace its items.
     */
    public final ItemsHolder adapter;
    /**
     * Set from the arguments' enabled flag the first time buildPresenter runs; null until then.
     */
    public Boolean isMultiple;
    public boolean hasResumed;
    /**
     * Number of URLs in the arguments, or 1 when there is no list; used only for the title.
     */
    public int pageCount = 1;
    /**
     * Built once by buildPresenter and reused on every later call.
     */
    public MediaSection pageLoader;

    public final LinkedHashMap viewCache2 = new LinkedHashMap();
    public final Observer pageListener = new Observer(this, 26);

    public TrackItem track;

    public RowPresenter binding;

    /**
     * Subscription to bus event 1243; it and the one to 1246 are both ended in onDestroy.
     */
    public Subscription subscription;

    private Subscription startAllSubscription;

    public CustomizedFragment() {
        adapter = new ItemsHolder(this, new ArrayList());
    }

    @Override
    public final ObserverGroup createPresenter() {
        return buildPresenter();
    }

    /** The activity that hosts the opened track, when it is one (as SingleFragment.getContext2). */
    public final app.media2.Context2 getTrackHost() {
        return getActivity() instanceof app.media2.Context2 ? (app.media2.Context2) getActivity() : null;
    }

    /** The page section's rows, once it is active (its Observer, kind 26). */
    @Override
    public final void receive(List<?> items) {
        adapter.replaceItems(items);
    }

    @Override
    public final void clearCache() {
        viewCache2.clear();
    }

    /** The result list's adapter, which the bus's start-all event reloads. */
    public final ItemsHolder getSectionAdapter() {
        return adapter;
    }

    /**
     * When the parent is a BaseFragment2 whose createPresenter yields a MediaViewModel, that view
     * model is returned after its formatList is replaced with the source of each QualityPresets
     * entry; any other parent, or none, gives null.
     */
    public final MediaViewModel findParentPresenter() {
        Fragment parentFragment = getParentFragment();
        BaseFragment2 parent = parentFragment instanceof BaseFragment2 ? (BaseFragment2) parentFragment : null;
        MediaViewModel presenter = null;
        if (parent != null) {
            ObserverGroup parentGroup = parent.createPresenter();
            if (parentGroup instanceof MediaViewModel) {
                presenter = (MediaViewModel) parentGroup;
            }
        }
        if (presenter != null) {
            ArrayList quality = QualityPresets.presets;
            // The list holds each preset's source in preset order.
            ArrayList formatList = new ArrayList<>(quality.size());

            for (StreamOption element : (ArrayList<StreamOption>) quality) {
                formatList.add(element.source);
            }

            presenter.formatList = formatList;
        }

        return presenter;
    }

    /**
     * Inflates without a parent and checks the children one by one. missingId follows the id being
     * checked, so the first absent child's resource name is appended to the exception message.
     * Only the first successful call inflates; later calls return the cached binding.
     */
    public final RowPresenter getBinding() {
        if (this.binding == null) {
            View view = this.getLayoutInflater().inflate(R.layout.layout1, null, false);
            int missingId = R.id.o2;
            RelativeLayout overlayContainer = (RelativeLayout) ErrorLogger.findChildView(R.id.o2, view);
            if (overlayContainer != null) {
                missingId = R.id.r4;
                View itemHeader = ErrorLogger.findChildView(R.id.r4, view);
                if (itemHeader != null) {
                    missingId = R.id.wp;
                    RecyclerView resultView = (RecyclerView) ErrorLogger.findChildView(R.id.wp, view);
                    if (resultView != null) {
                        missingId = R.id.a4y;
                        AppCompatImageView itemIcon = (AppCompatImageView) ErrorLogger.findChildView(R.id.a4y, view);
                        if (itemIcon != null) {
                            missingId = R.id.b5j;
                            View itemLayout = ErrorLogger.findChildView(R.id.b5j, view);
                            if (itemLayout != null) {
                                missingId = R.id.b6r;
                                TextView itemTitle = (TextView) ErrorLogger.findChildView(R.id.b6r, view);
                                if (itemTitle != null) {
                                    missingId = R.id.b88;
                                    TextView itemUrl = (TextView) ErrorLogger.findChildView(R.id.b88, view);
                                    if (itemUrl != null) {
                                        missingId = R.id.b8_;
                                        TextView itemHost = (TextView) ErrorLogger.findChildView(R.id.b8_, view);
                                        if (itemHost != null) {
                                            missingId = R.id.bbh;
                                            TextView chipGroup = (TextView) ErrorLogger.findChildView(R.id.bbh, view);
                                            if (chipGroup != null) {
                                                this.binding = new RowPresenter((FrameLayout)view, itemHeader, resultView, itemLayout, itemUrl, itemHost, chipGroup);
                                                return this.binding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            throw new NullPointerException(StringDecoder.decode(-2376028925660276L, StringDecoder.keys).concat(view.getResources().getResourceName(missingId)));
        } else {
            return this.binding;
        }
    }

    /**
     * Reads the arguments on every call but builds pageLoader only once. A missing timestamp
     * becomes 0. Example: three URLs with the flag off give pageCount 3, isMultiple false and a
     * FragmentLoader on the first URL.
     */
    public final MediaSection buildPresenter() {
        Bundle arguments = getArguments();
        ArrayList<String> urls = arguments != null ? arguments.getStringArrayList("urls") : null;
        Bundle arguments1 = getArguments();
        List configParams = arguments1 != null ? ContentDecryptor.readPrimaryList(arguments1) : null;
        Bundle arguments2 = getArguments();
        List headerParams = arguments2 != null ? ContentDecryptor.readSecondaryList(arguments2) : null;
        Bundle arguments3 = getArguments();
        Long storedTimestamp;
        long timestamp;
        if (arguments3 != null && (storedTimestamp = ContentDecryptor.readTimestamp(arguments3)) != null) {
            timestamp = storedTimestamp;
        } else {
            timestamp = 0L;
        }
        if (this.pageLoader == null) {
            Bundle arguments4 = this.getArguments();
            boolean enabled = arguments4 != null ? ContentDecryptor.readEnabled(arguments4) : false;
            this.isMultiple = enabled;
            this.pageCount = urls != null ? urls.size() : 1;
            if (enabled) {
                // The multi-page model gets every URL together with both argument lists and the
                // timestamp.
                this.pageLoader = new ResultPageModel(urls, configParams, headerParams, timestamp, this.pageListener);
            }
        }

        if (this.pageLoader == null) {
            MediaViewModel parentPresenter = this.findParentPresenter();
            var dataState = parentPresenter != null ? parentPresenter.dataState : null;
            // The stream URL is null for a missing or empty list, and the data state is null when
            // there is no parent view model.
            String streamUrl = urls != null && !urls.isEmpty() ? urls.get(0) : null;
            this.pageLoader = new FragmentLoader(this, dataState, streamUrl, timestamp, this.pageListener);
        }

        return this.pageLoader;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus eventBus = EventBus.instance;

        Observable setStreamUrlObservable = eventBus.observe(1243);
        var scheduler = EventBus.scheduler;
        scheduler.getClass();
        Scheduler target = (Scheduler) scheduler.target;
        // Both bus streams are delivered on the scheduler's target and handled by a
        // MultiTaskHandler of kind 26; errors go to ErrorAction.LOG here and to ErrorAction.REPORT
        // for the second stream.
        subscription = setStreamUrlObservable.observeOn(target).subscribe(new MultiTaskHandler(this, 26), ErrorAction.LOG);

        Observable startAllStreamsObservable = eventBus.observe(1246);
        startAllSubscription = startAllStreamsObservable.observeOn(target).subscribe(new MultiTaskHandler(this, 26), ErrorAction.REPORT);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is the binding's container, so the layout is inflated here on first use.
        return (FrameLayout) this.getBinding().container;
    }

    @Override
    public final void onDestroy() {
        Subscription current = subscription;
        // Each subscription is released only while still active, so a subscription that has
        // already ended is left alone.
        if (current != null && !current.isUnsubscribed()) {
            current.unsubscribe();
        }
        Subscription startAll = startAllSubscription;
        if (startAll != null && !startAll.isUnsubscribed()) {
            startAll.unsubscribe();
        }

        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // hasResumed limits this block to the first resume.
        if (!this.hasResumed) {
            this.hasResumed = true;
            this.getArguments();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView resultList = (RecyclerView) this.getBinding().base;
        this.getContext();
        // Orientation 1 is VERTICAL, and the list is not reversed.
        resultList.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        resultList = (RecyclerView) this.getBinding().base;
        final var adapter = this.adapter;
        resultList.setAdapter(adapter);
        TextView button = (TextView) this.getBinding().holder;
        // The two buttons share one handler class, told apart by kinds 0 and 1.
        FragmentClickHandler clickHandler = new FragmentClickHandler(this, 0);
        button.setOnClickListener(clickHandler);

        button = (TextView) this.getBinding().worker;
        clickHandler = new FragmentClickHandler(this, 1);
        button.setOnClickListener(clickHandler);
        TextView titleView = (TextView) this.getBinding().listener;
        String title;
        // The title shows the count only in multiple mode with more than one URL; for example,
        // three URLs in multiple mode show 3.
        if (JsonPathUtils.isEqual(this.isMultiple, true) && this.pageCount > 1) {
            String count = String.valueOf(this.pageCount);
            title = this.getString(R.string.lib_asreal_po, count);
        } else {
            title = this.getString(R.string.lib_asreal_oi);
        }

        titleView.setText(title);
        // buildPresenter returns the existing pageLoader here, so the list starts with the items
        // it already holds.
        MediaSection presenter = this.buildPresenter();
        adapter.replaceItems(presenter.items);
    }
}
