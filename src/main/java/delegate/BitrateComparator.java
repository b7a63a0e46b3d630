package delegate;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * A window's decor as the action mode sees it: the context, the decor's content view, the action
 * mode bar, the status guard drawn behind it once the window has a top inset, whether the action
 * mode overlays the content, and two rects reused while fitting the bar to the insets.
 */
public final class BitrateComparator {
    public final Context context;
    public final ViewGroup subDecor;
    public View actionModeView;
    public View statusGuard;
    public boolean overlayActionMode;
    public Rect tempRect1;
    public Rect tempRect2;

    public BitrateComparator(Context context, ViewGroup subDecor) {
        this.context = context;
        this.subDecor = subDecor;
    }
}
