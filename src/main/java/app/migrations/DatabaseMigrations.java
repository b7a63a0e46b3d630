package app.migrations;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.animation.TransitionType;

/**
 * The video player's show and hide animation of a view: it fades in (or out), and per the
 * transition type also grows or slides into place, then runs the end action.
 */
public final class DatabaseMigrations {
    private DatabaseMigrations() {
    }

    public static void animate(View view, boolean enter, long duration, TransitionType type) {
        animate(view, enter, duration, type, 0L, null);
    }

    public static void animate(View view, boolean enter, long duration, TransitionType type, long delay, Runnable onEnd) {
        view.animate().setListener(null).cancel();
        boolean scale = type == TransitionType.SCALE_AND_ALPHA || type == TransitionType.LIGHT_SCALE_AND_ALPHA;
        boolean slide = type == TransitionType.SLIDE_AND_ALPHA || type == TransitionType.LIGHT_SLIDE_AND_ALPHA;
        float scaleFrom = type == TransitionType.LIGHT_SCALE_AND_ALPHA ? 0.95f : 0.8f;
        float slideBy = type == TransitionType.LIGHT_SLIDE_AND_ALPHA ? view.getHeight() / 4f : view.getHeight();
        if (enter) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0f);
            if (scale) {
                view.setScaleX(scaleFrom);
                view.setScaleY(scaleFrom);
            }
            if (slide) {
                view.setTranslationY(-slideBy);
            }
        }
        ViewPropertyAnimator animator = view.animate().alpha(enter ? 1f : 0f).setDuration(duration).setStartDelay(delay);
        if (scale) {
            animator.scaleX(enter ? 1f : scaleFrom).scaleY(enter ? 1f : scaleFrom);
        }
        if (slide) {
            animator.translationY(enter ? 0f : -slideBy);
        }
        animator.withEndAction(() -> {
            if (!enter) {
                view.setVisibility(View.GONE);
            }
            if (onEnd != null) {
                onEnd.run();
            }
        }).start();
    }
}
