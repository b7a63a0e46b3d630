package app.ui3;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives the player's loaded cover image and hands it to the presenter, which colours the player
 * from it.
 */
public final class CoverTarget extends CustomTarget {
    public final PlayerPresenter presenter;

    public CoverTarget(PlayerPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        this.presenter.applyPalette((Bitmap) obj);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
