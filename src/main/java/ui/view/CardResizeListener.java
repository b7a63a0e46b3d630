package ui.view;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

/**
 * Applies a card animation's value: mode 0 animates the corner radius, mode 1 the card's width.
 */
public final class CardResizeListener implements ValueAnimator.AnimatorUpdateListener {
    public final MaterialCardView card;
    public final ValueAnimator animator;
    public final int mode;

    public CardResizeListener(MaterialCardView card, ValueAnimator animator, int mode) {
        this.card = card;
        this.animator = animator;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (mode == 0) {
            card.setRadius((Float) animator.getAnimatedValue());
            return;
        }
        ViewGroup.LayoutParams params = card.getLayoutParams();
        params.width = (Integer) animator.getAnimatedValue();
        card.setLayoutParams(params);
    }
}
