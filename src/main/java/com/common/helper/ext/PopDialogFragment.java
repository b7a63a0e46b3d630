/*
 * Shows a subclass's layout inside a BaseDialogView overlay that is added to the activity's
 * content view, not in a separate window. onCreate builds the overlay once and styles its shadow.
 * onCreateView inflates the layout from getLayoutId, and onActivityCreated moves it into the
 * overlay's scrollContainer. onStart attaches the overlay to android.R.id.content, and onStop
 * dismisses it unless the fragment is an AllViewsFragment. dismissFragment removes the fragment by
 * popping its back-stack entry or by a remove transaction, and the dismissed, pending and
 * viewHidden flags stop that teardown from running twice.
 */
package com.common.helper.ext;

import media.Header;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rennolix.mp4mp3.videodownloader.R;

import androidx.core.content.ContextCompat;

import java.util.WeakHashMap;

import viewcompat.ViewMaps;

import app.ui3.AppContext;

import app.media2.EaseOutQuintInterpolator;

import strings.StringDecoder;

public abstract class PopDialogFragment extends BaseFragment2 {
    /**
     * A value of 1 gives the shadow a transparent background in onCreate. Only 0 lets
     * onActivityCreated apply the default content background.
     */
    public int dialogStyle;
    /**
     * Set when teardown starts so later dismissFragment calls return early. onAttach clears it
     * again unless pending is set.
     */
    public boolean dismissed;
    public BaseDialogView dialogView;
    public boolean pending;
    public boolean viewHidden;
    public Header callback;
    /**
     * Back-stack entry id, or -1 for none. When it is set, dismissFragment pops that entry instead
     * of committing a remove.
     */
    public int backStackId = -1;
    public final boolean cancelable = true;

    public final void dismissFragment() {
        // Returns early when there is no usable activity or fragment manager, and on every call
        // after a teardown has started, because dismissed stays set.
        if (getActivity() == null || getActivity().isFinishing() || getFragmentManager() == null || this.dismissed) {
            return;
        }
        this.dismissed = true;
        this.pending = false;
        BaseDialogView baseDialogView = this.dialogView;
        if (baseDialogView != null) {
            baseDialogView.dismiss();
            this.dialogView = null;
        }
        this.viewHidden = true;
        if (this.backStackId >= 0) {
            try {
                // The inclusive pop removes this entry and every entry added after it. The id is
                // reset to -1 only when the pop succeeds.
                getFragmentManager().popBackStack(this.backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                this.backStackId = -1;
                return;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return;
            }
        }
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(this);
        // Allowing state loss lets the removal commit even after the activity has saved its state,
        // where commit() would throw.
        transaction.commitAllowingStateLoss();
    }

    public abstract int getLayoutId();

    /**
     * Unlinks the overlay from this fragment first, then tears down only while the overlay is
     * still shown. A call after dismissal only clears the link.
     */
    public void hideDialog() {
        BaseDialogView baseDialogView = this.dialogView;
        if (baseDialogView != null) {
            baseDialogView.dialogFragment = null;
        }
        if (this.viewHidden) {
            return;
        }
        dismissFragment();
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        View view = getView();
        if (view != null) {
            if (view.getParent() != null) {
                // A view can have only one parent, so a layout that is already attached elsewhere
                // is rejected before it is moved into the overlay.
                throw new IllegalStateException(StringDecoder.decode(-2380431267138676L, StringDecoder.table));
            }
            BaseDialogView baseDialogView = this.dialogView;
            if (baseDialogView != null) {
                int style = this.dialogStyle;
                FrameLayout.LayoutParams layoutParams = view.getLayoutParams() instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) view.getLayoutParams() : null;
                if (layoutParams == null) {
                    // Falls back to full width (-1, MATCH_PARENT) and content height (-2,
                    // WRAP_CONTENT) when the view's params are not FrameLayout params.
                    layoutParams = new FrameLayout.LayoutParams(-1, -2);
                }
                View view2 = baseDialogView.contentView;
                // Any earlier content is removed first, so the scroll container holds only one
                // content view.
                if (view2 != null) {
                    baseDialogView.scrollContainer.removeView(view2);
                }
                baseDialogView.contentView = view;
                if (baseDialogView.useDefaultBackground && style == 0) {
                    view.setBackgroundColor(baseDialogView.getResources().getColor(R.color.aq));
                }
                // A clickable content view consumes its own touches, so taps on it do not fall
                // through to the overlay beneath.
                view.setClickable(true);
                baseDialogView.scrollContainer.addView(view, layoutParams);
            }
        }
        BaseDialogView baseDialogView2 = this.dialogView;
        if (baseDialogView2 != null) {
            baseDialogView2.canClose = this.cancelable;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        if (this.pending) {
            return;
        }
        this.dismissed = false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.dialogView == null) {
            FragmentActivity activity = (FragmentActivity) getActivity();
            EaseOutQuintInterpolator interpolator = BaseDialogView.scrollInterpolator;
            BaseDialogView baseDialogView = (BaseDialogView) LayoutInflater.from(activity).inflate(R.layout.layout3, (ViewGroup) null);
            baseDialogView.host = activity;
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            this.dialogView = baseDialogView;
            if (this.dialogStyle == 1) {
                baseDialogView.shadowView.setBackground(new ColorDrawable(0));
            } else {
                baseDialogView.shadowView.setBackgroundColor(ContextCompat.getColor(baseDialogView.getContext(), R.color.hi));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates through the context from AppContext.get(), not through the given inflater. With
        // attachToRoot false, viewGroup only supplies layout params and the view is returned
        // unattached.
        return LayoutInflater.from(AppContext.get()).inflate(getLayoutId(), viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.dialogView != null) {
            this.viewHidden = true;
            this.dialogView = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.pending || this.dismissed) {
            return;
        }
        this.dismissed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        BaseDialogView baseDialogView = this.dialogView;
        if (baseDialogView != null) {
            this.viewHidden = false;
            baseDialogView.dialogFragment = this;
            // The overlay is detached from any previous parent first, since addView throws for a
            // view that already has one.
            if (baseDialogView.getParent() != null) {
                ((ViewGroup) baseDialogView.getParent()).removeView(baseDialogView);
            }
            ((ViewGroup) baseDialogView.host.findViewById(android.R.id.content)).addView(baseDialogView);
            WeakHashMap registry = ViewMaps.viewMap;
            baseDialogView.shadowView.setAlpha(1.0f);
            baseDialogView.isClosed = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        BaseDialogView baseDialogView = this.dialogView;
        if (baseDialogView != null) {
            baseDialogView.dialogFragment = null;
        }
        // AllViewsFragment keeps its overlay across a stop. Every other subclass has its overlay
        // dismissed after its back link is cleared.
        if (baseDialogView == null || (this instanceof AllViewsFragment)) {
            return;
        }
        baseDialogView.dismiss();
    }
}
