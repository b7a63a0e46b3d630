/*
 * Applies one of two visual effects when an image is delivered, chosen by variant. Variant 0
 * cross-fades the holder's image view from its current drawable to the new one and returns true,
 * because it has already set the new drawable itself. Any other variant restarts the platform
 * fade-in animation on the view and returns false, leaving the caller to set the resource. For
 * Glide, transition wraps the adapter's view in a TransitionHolder and calls apply.
 */
package animation;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;

import target.TransitionHolder;

/**
 * Its own provider: transitionFor hands back this object.
 */
public final class FadeTransition implements Transition, TransitionProvider,
        com.bumptech.glide.request.transition.Transition<Drawable> {

    // 0 = cross-fade drawables, anything else = fade-in animation
    public final int variant;

    public FadeTransition(int variant) {
        this.variant = variant;
    }

    @Override
    public Transition transitionFor(DataSource dataSource, boolean isStale) {
        return this;
    }

    @Override
    public boolean apply(Object o, Item item) {
        switch (this.variant) {
            case 0: {
                // This branch casts o to Drawable and item to TransitionHolder, so any other types
                // throw ClassCastException.
                Drawable drawable = (Drawable) o;
                TransitionHolder holder = (TransitionHolder) item;
                Drawable current = holder.view.getDrawable();
                // An empty view fades in from a ColorDrawable of color 0, which is fully
                // transparent, so there is always a start layer.
                Drawable start = current == null ? new ColorDrawable(0) : current;
                TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{start, drawable});
                // Cross-fade makes the start layer fade out while the new one fades in, instead of
                // drawing the new layer over it.
                transitionDrawable.setCrossFadeEnabled(true);
                // The transition runs for 300 ms.
                transitionDrawable.startTransition(300);
                holder.view.setImageDrawable(transitionDrawable);
                return true;
            }
            default: {
                View view = ((TransitionHolder)item).view;
                if (view != null) {
                    // Clearing first cancels any fade that is still running, so a repeated load
                    // starts from the beginning.
                    view.clearAnimation();
                    Animation fadeIn = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in);
                    view.startAnimation(fadeIn);
                }
                return false;
            }
        }
    }

    /** Glide's form of apply, for a target whose view is an image view. */
    @Override
    public boolean transition(Drawable current, com.bumptech.glide.request.transition.Transition.ViewAdapter adapter) {
        // The adapter's view must be an ImageView, or the cast throws.
        return apply(current, new TransitionHolder((ImageView) adapter.getView()));
    }

    /**
     * The argument is not read. The new object always gets variant 3, which takes the fade-in
     * branch.
     */
    public FadeTransition(FadeTransition other) {
        this.variant = 3;
    }
}
