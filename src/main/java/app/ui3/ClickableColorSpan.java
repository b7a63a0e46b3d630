/*
 * Clickable text span that holds one color value, which its click handler reads; the two style
 * helpers have empty bodies.
 */
package app.ui3;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableColorSpan extends ClickableSpan {

    public final int color;

    public ClickableColorSpan(int color) {
        this.color = color;
    }

    private final void applyPressed(View view) {
    }

    private final void applyStyle(View view) {
    }

    @Override
    public final void onClick(View widget) {
        int color = this.color;
    }
}
