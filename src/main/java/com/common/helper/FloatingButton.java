/*
 * Frame layout that inflates its child views lazily, the first time it is visible. While attached
 * to a window, it listens for event 1056 on the EventBus. The constructor inflates only if the
 * view starts visible; otherwise setVisibility(VISIBLE) inflates on demand. onAttachedToWindow
 * adds a subscription to a lazily created CompositeSubscription, and onDetachedFromWindow
 * unsubscribes and drops the pending set. The same composite is then reused by the next attach.
 */
package com.common.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rennolix.mp4mp3.videodownloader.R;

import app.jsbridge.CompositeSubscription;
import app.jsbridge.SwitchAction;

import app.extractor.EventBus;

import java.util.HashSet;

import observers.Observer;

import reactive.Subscription;

import schedulers.ExecutorProvider;

import app.layout.Preferences;

import app.util.AppInitializer;

public class FloatingButton extends FrameLayout {
    public ImageView imageView;
    public TextView titleView;
    public View actionView;
    public CompositeSubscription subscriptions;

    public FloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // A view created GONE or INVISIBLE leaves titleView, imageView and actionView null until
        // setVisibility(VISIBLE) inflates them.
        if (getVisibility() == View.VISIBLE) { inflateViews(context); }
    }

    public final void inflateViews(Context context) {
        // Inflating with this as the root attaches the layout's children directly to this
        // FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.nc, this);
        titleView = findViewById(R.id.b6y);
        imageView = findViewById(R.id.a57);
        actionView = findViewById(R.id.ac4);
        // progress and fixedIcon are looked up but never stored.
        ProgressBar progress = findViewById(R.id.ae7);
        ImageView fixedIcon = findViewById(R.id.a06);
        imageView.setImageDrawable(Preferences.getDrawable(context, R.drawable.p0));
        setBackground(Preferences.getDrawable(context, R.drawable.ee));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new subscription is made on every attach. Its events are delivered on the scheduler
        // from ExecutorProvider.getScheduler().
        Subscription subscribe = EventBus.instance.observe(1056).observeOn(ExecutorProvider.getScheduler()).subscribe(new Observer(this,23), new SwitchAction(2));
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        CompositeSubscription composite = subscriptions;
        composite.getClass();
        // A subscription that is already finished is not stored, so nothing is added to the
        // composite.
        if (subscribe.isUnsubscribed()) {
           
        } else {
            // The unsubscribed flag is checked outside and again inside the lock. This lets a
            // concurrent unsubscribe of the composite win without a race, and the common path
            // skips locking once the composite is closed.
            if (!composite.unsubscribed) {
                synchronized(composite) {
                    if (!composite.unsubscribed) {
                        if (composite.subscriptions == null) {
                            // The HashSet is created on the first add only, with an initial
                            // capacity of 4.
                            composite.subscriptions = new HashSet<Subscription>(4);
                        }

                        composite.subscriptions.add(subscribe);
                        // Returning here skips the unsubscribe below. That call is reached only
                        // when the composite has already been unsubscribed, so the new
                        // subscription is cancelled at once instead of leaking.
                        return;
                    }
                }
            }

            subscribe.unsubscribe();
        }
    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CompositeSubscription composite = subscriptions;
        // Only the pending set is cleared. The composite's unsubscribed flag is left as it was, so
        // a later onAttachedToWindow can still add to it.
        if (composite != null && !composite.unsubscribed) {
            synchronized(composite) {
                if (!composite.unsubscribed) {
                    HashSet pending = composite.subscriptions;
                    if (pending != null) {
                        // The field is nulled before unsubscribeAll runs, so the set being torn
                        // down is no longer reachable through the composite.
                        composite.subscriptions = null;
                        CompositeSubscription.unsubscribeAll(pending);
                    }
                }
            }
        }
    }


    @Override
    public final void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // AppInitializer.initialize runs on every change to VISIBLE, not only the first one.
            AppInitializer.initialize(this.getContext());
            // A null titleView means the constructor skipped inflation because the view started
            // hidden. Inflation happens here once, and the click listeners on the image and action
            // views are cleared.
            if (titleView == null) {
                inflateViews(getContext());
                imageView.setOnClickListener(null);
                actionView.setOnClickListener(null);
            }

            // The title text is reset to empty each time the view becomes visible.
            titleView.setText(null);
        }

    }

}
