package ui.view;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener of the inset-aware views, by kind: 16 (constraint layouts), 18 (lists) and
 * 26 (views that PreferenceStore.setupInsets sets up) keep the view's own bottom padding and add the
 * navigation bar's height below it, so the last content is not hidden behind the bar.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    private int basePaddingBottom = -1;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The padding the view had before any insets came is the base each new inset adds to.
        if (basePaddingBottom < 0) {
            basePaddingBottom = view.getPaddingBottom();
        }
        Insets bar = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                basePaddingBottom + bar.bottom);
        return insets;
    }
}
