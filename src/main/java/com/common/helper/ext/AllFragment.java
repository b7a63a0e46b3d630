/*
 * Fragment that shows a list of items as a square-cell grid inside a container whose height is
 * capped, and that tracks a set of selected indices. onCreate subscribes to event 1127.
 * onCreateView inflates the layout and checks that each required child exists. onViewCreated wires
 * the views, observes the selection and the parent's MediaViewModel dataState, and binds a filter
 * switch. showGrid sizes the container, installs a new adapter and spacing decoration, loads the
 * items and reselects them all through refreshSelection. When the root view or the argument is
 * missing, the parent's MediaViewModel, if any, is asked to dismissOrClose.
 */
package com.common.helper.ext;

import app.adapter2.ItemsHolder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.AppContext;

import bindings.FilterViewHolder;

import com.rennolix.mp4mp3.videodownloader.R;

import app.jsbridge.ObserverGroup;

import app.extractor.EventBus;

import app.sync.DelegatingHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import app.media2.ActionClickListener;
import app.media2.BooleanHolder;
import app.media2.ErrorAction;
import app.media2.GridSpacingDecoration;
import app.media2.MediaViewModel;
import media.ResultHandler;
import media.SelectionPresenter;
import app.media2.SerializableWrapper;

import app.resolver.HttpResponse;
import app.resolver.JsonPathUtils;


import reactive.Observable;
import reactive.Scheduler;
import reactive.Subscription;


import strings.StringDecoder;

import app.media4.VideoInfo;

import logging.ErrorLogger;
import views.ViewUtils;

public class AllFragment extends BaseFragment2 {
    public final ActionClickListener clickListener;
    /**
     * The spacing is 4 dp converted to pixels once, when the fragment is constructed. showGrid
     * uses it both as the gap between columns and as an addition to each row's height.
     */
    public final float itemSpacing = ViewUtils.dpToPx(4, AppContext.getContext());
    public RecyclerView recyclerView;
    public View container;
    public ItemsHolder listAdapter;
    public Subscription subscription;
    /**
     * This holds the spacing decoration currently on the RecyclerView, so the next showGrid call
     * can remove it before adding a new one.
     */
    public GridSpacingDecoration adapter;
    public BooleanHolder dataHolder;
    public View emptyView;
    public View backView;
    public FilterViewHolder viewHolder;
    public VideoInfo videoInfo;
    public View contentView;
    public ImageView imageView;
    public final ActionClickListener scrollListener = new ActionClickListener(this, 1);
    /**
     * The set of selected item indices, wrapped so that observers are told when notifyChanged is
     * called.
     */
    public final SerializableWrapper selection = new SerializableWrapper(new HashSet<>());
    public final SelectionPresenter presenter = new SelectionPresenter();
    public String argument;
    public boolean resumed = false;

    public AllFragment() {
        this.clickListener = new ActionClickListener(this, 2);
    }

    @Override
    public final ObserverGroup createPresenter() {
        return this.presenter;
    }

    /**
     * The selection is cleared and observers are notified. Then every index from 0 to count−1 is
     * added, followed by a second notification. Example: 3 items leave the set as {0, 1, 2}. With
     * 0 items the set stays empty and only the first notification fires.
     */
    public final void refreshSelection() {
        if (this.listAdapter != null) {
            HttpResponse mutableSelection = this.selection;
            boolean hasChange = false;
            Collection selection = (Collection) mutableSelection.value;
            ((Collection) selection).clear();
            mutableSelection.notifyChanged();
            // The count is the size of the adapter's host collection, so this must run after the
            // items have been loaded into it.
            int count = ((Collection<?>) this.listAdapter.getHost()).size();
            HashSet indices = new HashSet();

            for (int index = 0; index < count; ++index) {
                indices.add(index);
            }

            for (Object value : indices) {
                if (!((Collection<?>) mutableSelection.value).contains(value)) {
                    ((Collection) mutableSelection.value).add(value);
                    hasChange = true;
                }
            }

            if (hasChange) {
                mutableSelection.notifyChanged();
            }
        }
    }

    public final void showGrid(int columns, List items) {
        // Nothing happens until the view is created and the container and recyclerView are set. A
        // column count of 0 is rejected here, before it reaches the divisions below.
        if ((this.container != null) && (!(columns == 0) && (this.recyclerView != null))) {
            emptyView.setVisibility(View.GONE);
            RecyclerView recyclerView = this.recyclerView;
            recyclerView.setVisibility(View.VISIBLE);
            int maxHeight = (int) ((float) ViewUtils.getScreenHeight(AppContext.getContext()) * 0.8F);
            Context context = AppContext.getContext();
            int srcWidth = 0;
            if (context != null) {
                // The window manager is looked up by a decoded service name. If the context or the
                // manager is null, the width stays 0. In that case each cell is only itemSpacing
                // tall and the grid collapses to its fixed padding.
                WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(-2380800634326132L, StringDecoder.table));
                if (windowManager != null) {
                    srcWidth = windowManager.getDefaultDisplay().getWidth();
                }
            }

            // Height of all rows of square cells plus room around the grid, capped at 80% of the screen
            float viewWidth = (float) srcWidth;
            float totalSpacing = (float) (columns - 1) * this.itemSpacing;
            // Example: a width of 1080 px, 3 columns and 12 px spacing give a totalSpacing of 24.
            // The cellSize is then (1080 − 24) / 3 + 12 = 364.
            float cellSize = (viewWidth - totalSpacing) / columns + this.itemSpacing;
            // Multiplying by 1.0 makes the division floating point, so a partial last row still
            // counts. For example, 7 items in 3 columns give ceil(2.33) = 3 rows.
            int rows = (int) Math.ceil(items.size() * 1.0 / columns);
            // The fixed 120 dp is added in pixels. Example: 364 × 3 + 360 = 1452 px, which is kept
            // on a screen whose 80% limit is 1600 px.
            int lstSize = (int) (cellSize * rows + ViewUtils.dpToPx(120, AppContext.getContext()));
            int height = lstSize;
            if (lstSize > maxHeight) {
                height = maxHeight;
            }

            android.view.ViewGroup.LayoutParams lParams = this.container.getLayoutParams();
            ((ViewGroup.LayoutParams) lParams).height = height;
            this.container.setLayoutParams((android.view.ViewGroup.LayoutParams) lParams);
            recyclerView.getContext();
            GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), columns);
            recyclerView.setLayoutManager(layoutManager);
            // A new ItemsHolder is created on every call and also replaces the listAdapter field
            // used by refreshSelection.
            ItemsHolder newAdapter = this.listAdapter = new ItemsHolder(this);
            recyclerView.setAdapter(newAdapter);
            // Drop the spacing decoration left from a previous call
            try {
                GridSpacingDecoration previous = this.adapter;
                if (previous != null) {
                    recyclerView.removeItemDecoration(previous);
                }
            } catch (Throwable ignored) {
            }

            recyclerView.getContext();
            GridLayoutManager.SpanSizeLookup spanLookup = layoutManager.getSpanSizeLookup();
            // The decoration is built from the new layout manager's span lookup and the same
            // column count, so it matches the grid just installed.
            GridSpacingDecoration decoration = new GridSpacingDecoration(this, spanLookup, columns);
            this.adapter = decoration;
            recyclerView.addItemDecoration(decoration, -1);
            ItemsHolder listAdapter = this.listAdapter;
            ((ArrayList<?>) listAdapter.getHost()).clear();

            Collection target = (Collection) listAdapter.getHost();

            target.addAll(items);
            ((AllFragment) listAdapter.getData()).refreshSelection();
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is kept so onDestroy can end it. Without that, events 1127 would still
        // reach ResultHandler after the fragment is gone.
        Observable events = EventBus.instance.observe(1127);
        DelegatingHandler handler = EventBus.scheduler;
        // getClass() throws a NullPointerException here if EventBus.scheduler is null, before the
        // subscription is made.
        handler.getClass();
        this.subscription = events.observeOn((Scheduler) handler.target).subscribe(new ResultHandler(this), ErrorAction.RETRY);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent. Each required child is then looked up in turn,
        // nested so that the first missing one breaks out.
        View view = inflater.inflate(R.layout.layout17, (ViewGroup) null, false);
        // id always holds the id being checked, so after a failed lookup it names the missing view
        // for the exception below.
        int id = R.id.ru;
        if ((TextView) ErrorLogger.findChildView(R.id.ru, view) != null) {
            id = R.id.wn;
            if ((LinearLayout) ErrorLogger.findChildView(R.id.wn, view) != null) {
                id = R.id.ws;
                if ((FrameLayout) ErrorLogger.findChildView(R.id.ws, view) != null) {
                    FrameLayout root = (FrameLayout) view;
                    id = R.id.aqt;
                    FrameLayout filterContainer = (FrameLayout) ErrorLogger.findChildView(R.id.aqt, view);
                    if (filterContainer != null) {
                        id = R.id.aqu;
                        if ((LinearLayout) ErrorLogger.findChildView(R.id.aqu, view) != null) {
                            id = R.id.aqv;
                            TextView filterLabel = (TextView) ErrorLogger.findChildView(R.id.aqv, view);
                            if (filterLabel != null) {
                                id = R.id.aqw;
                                SwitchCompat filterSwitch = (SwitchCompat) ErrorLogger.findChildView(R.id.aqw, view);
                                if (filterSwitch != null) {
                                    id = R.id.as1;
                                    if ((RecyclerView) ErrorLogger.findChildView(R.id.as1, view) != null) {
                                        id = R.id.avk;
                                        LinearLayout sortContainer = (LinearLayout) ErrorLogger.findChildView(R.id.avk, view);
                                        if (sortContainer != null) {
                                            id = R.id.avl;
                                            ImageView sortIcon = (ImageView) ErrorLogger.findChildView(R.id.avl, view);
                                            if (sortIcon != null) {
                                                id = R.id.avm;
                                                TextView sortLabel = (TextView) ErrorLogger.findChildView(R.id.avm, view);
                                                if (sortLabel != null) {
                                                    id = R.id.ayg;
                                                    if ((FrameLayout) ErrorLogger.findChildView(R.id.ayg, view) != null) {
                                                        id = R.id.ayi;
                                                        if ((ImageView) ErrorLogger.findChildView(R.id.ayi, view) != null) {
                                                            id = R.id.ayj;
                                                            if ((AppCompatImageView) ErrorLogger.findChildView(R.id.ayj, view) != null) {
                                                                // Only the filter and sort views are kept in the
                                                                // holder. The other views are looked up again by id
                                                                // in onViewCreated.
                                                                FilterViewHolder viewHolder = new FilterViewHolder(0);
                                                                viewHolder.filterContainer = filterContainer;
                                                                viewHolder.filterLabel = filterLabel;
                                                                viewHolder.filterSwitch = filterSwitch;
                                                                viewHolder.sortContainer = sortContainer;
                                                                viewHolder.sortIcon = sortIcon;
                                                                viewHolder.sortLabel = sortLabel;
                                                                this.viewHolder = viewHolder;
                                                                return root;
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

        // Reached only when a required child is missing. The message is a decoded prefix followed
        // by the resource name of that child.
        throw new NullPointerException(StringDecoder.decode(-2380156389231732L, StringDecoder.table).concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        Subscription subscription = this.subscription;
        if (subscription != null) {
            // The subscription is ended before super.onDestroy, so no further events are handled
            // during teardown.
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // resumed only ever changes from false to true; nothing here resets it.
        if (!this.resumed) {
            this.resumed = true;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String[] appObjSet = StringDecoder.table;
        super.onViewCreated((View) view, savedInstanceState);
        View root = this.getView();
        SelectionPresenter presenter = this.presenter;
        // With no root view, the parent's view model is asked to dismissOrClose, but the method
        // carries on to the argument and observer steps below.
        if (root == null) {
            Fragment parent = this.getParentFragment();
            ObserverGroup vModelEx;
            MediaViewModel vModel;
            // The view model is used only when the parent is a BaseFragment2 whose
            // getOrCreatePresenter returns a MediaViewModel. Otherwise it is null and the step is
            // skipped. The same lookup is repeated twice further down.
            if (parent instanceof BaseFragment2 && (vModelEx = ((BaseFragment2) parent).getOrCreatePresenter()) instanceof MediaViewModel) {
                vModel = (MediaViewModel) vModelEx;
            } else {
                vModel = null;
            }

            if (vModel != null) {
                vModel.dismissOrClose();
            }
        } else {
            this.recyclerView = (RecyclerView) root.findViewById(R.id.as1);
            this.container = (View) root.findViewById(R.id.wn);
            this.emptyView = (View) root.findViewById(R.id.ayg);
            this.imageView = (ImageView) root.findViewById(R.id.ayi);
            this.contentView = (View) root.findViewById(R.id.ayj);
            this.backView = (View) root.findViewById(R.id.ru);
            this.backView.setOnClickListener(new ActionClickListener(this, 0));
            ((LinearLayout) this.viewHolder.sortContainer).setVisibility(View.GONE);

            ResultHandler resultHandler = new ResultHandler(this);
            // The selection is observed with this fragment's presenter as the owner, so the
            // ResultHandler runs on each notifyChanged from refreshSelection.
            this.selection.observe(presenter, resultHandler);
        }

        if (this.getArguments() != null) {
            Bundle args = this.getArguments();
            // argument takes the first entry of a string list stored under a decoded key.
            this.argument = (String) args.getStringArrayList(StringDecoder.decode(-2370282259418228L, appObjSet)).get(0);
        }

        // Without an argument, the parent's view model is asked to dismissOrClose, the same as
        // when the root view is missing.
        if (this.argument == null) {
            Fragment parent = this.getParentFragment();
            ObserverGroup vModelEx;
            MediaViewModel vModel;
            if (parent instanceof BaseFragment2 && (vModelEx = ((BaseFragment2) parent).getOrCreatePresenter()) instanceof MediaViewModel) {
                vModel = (MediaViewModel) vModelEx;
            } else {
                vModel = null;
            }

            if (vModel != null) {
                vModel.dismissOrClose();
            }
        }

        Fragment parent = this.getParentFragment();
        ObserverGroup vModelEx;
        MediaViewModel vModel;
        if (parent instanceof BaseFragment2 && (vModelEx = ((BaseFragment2) parent).getOrCreatePresenter()) instanceof MediaViewModel) {
            vModel = (MediaViewModel) vModelEx;
        } else {
            vModel = null;
        }

        if (vModel != null) {
            // A new ResultHandler is registered on the parent view model's dataState, owned by
            // this fragment's presenter.
            vModel.dataState.observe(presenter, new ResultHandler(this));
        }

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            List values = arguments.getStringArrayList(StringDecoder.decode(-2370303734254708L, appObjSet));
            BooleanHolder holder;
            // Only a list with exactly one entry supplies the holder's value. Example: ["a"] gives
            // BooleanHolder("a"), while a null list, an empty list or two entries give a null
            // value.
            if (values != null && !values.isEmpty() && values.size() <= 1) {
                holder = new BooleanHolder((String) values.get(0));
            } else {
                holder = new BooleanHolder((String) null);
            }

            this.dataHolder = holder;
            FilterViewHolder viewHolder = this.viewHolder;
            // The filter label, switch and container are bound to the new holder, with this
            // fragment passed along to the binding.
            JsonPathUtils.bind((TextView) viewHolder.filterLabel, (SwitchCompat) viewHolder.filterSwitch, (FrameLayout) viewHolder.filterContainer, holder, this);
        }
    }
}
