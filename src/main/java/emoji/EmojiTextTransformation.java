/*
 * A TransformationMethod decorator. It runs the wrapped transformation, then replaces emoji in the
 * result through EmojiCompat once emoji data has loaded, and it forwards focus changes to the
 * wrapped method.
 */
package emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextTransformation implements TransformationMethod {

    public final TransformationMethod wrapped;

    public EmojiTextTransformation(TransformationMethod wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // The layout editor preview gets the raw text and skips both transformations.
        if (view.isInEditMode()) {
            return source;
        }

        // The wrapped transformation, if any, runs first.
        CharSequence transformed;
        if (wrapped != null) {
            transformed = wrapped.getTransformation(source, view);
        } else {
            transformed = source;
        }

        // Emoji processing is applied to its result once loading has succeeded.
        if (transformed != null && EmojiCompat.get().getLoadState() == 1) {
            // Load state 1 is EmojiCompat.LOAD_STATE_SUCCEEDED. While loading or after a failure,
            // the text is returned as is. Processing covers the whole length of the text.
            return EmojiCompat.get().process(transformed, 0, transformed.length());
        }
        return transformed;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // With no wrapped method, focus changes are ignored.
        if (wrapped != null) {
            wrapped.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
