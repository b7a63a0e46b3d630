package es.claucookie.miniequalizerlibrary;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import view.PivotOnLayoutListener;

/**
 * Stand-in for the mini equalizer view library, which no registry serves here: three bars side by
 * side that callers animate by their scaleY. Each bar scales from its bottom edge once laid out.
 */
public class EqualizerView extends LinearLayout {
    /** The three bars, left to right. */
    public View c;
    public View e;
    public View j;
    /** The bars' colour. */
    public int m;
    /** The running animation of the bars, and the one that drops them when stopped. */
    public AnimatorSet k;
    public AnimatorSet l;
    /** Length in milliseconds of one pass of the running animation. */
    public int n = 3000;

    public EqualizerView(Context context) {
        this(context, null);
    }

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        this.m = 0xFF000000;
        this.c = addBar(context);
        this.e = addBar(context);
        this.j = addBar(context);
        this.c.getViewTreeObserver().addOnGlobalLayoutListener(new PivotOnLayoutListener(this, 0));
        this.e.getViewTreeObserver().addOnGlobalLayoutListener(new PivotOnLayoutListener(this, 1));
        this.j.getViewTreeObserver().addOnGlobalLayoutListener(new PivotOnLayoutListener(this, 2));
        a();
    }

    private View addBar(Context context) {
        View bar = new View(context);
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        int gap = (int) (getResources().getDisplayMetrics().density);
        params.setMargins(gap, 0, gap, 0);
        addView(bar, params);
        return bar;
    }

    /** Paints the bars in the colour m. */
    public final void a() {
        this.c.setBackgroundColor(this.m);
        this.e.setBackgroundColor(this.m);
        this.j.setBackgroundColor(this.m);
    }
}
