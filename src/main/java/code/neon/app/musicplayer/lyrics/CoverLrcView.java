package code.neon.app.musicplayer.lyrics;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.lyrics.view.CoverLrcUpdater;
import app.lyrics.view.LrcAnimatorListener;
import app.lyrics.view.LrcLine;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The lyrics shown over the album cover: timed lines scrolled so that the current one stands at
 * the middle in a larger size. The loaders in app.lyrics.view parse in scope and hand the lines to
 * onLrcLoaded; lyricsText shows while there are none.
 */
public class CoverLrcView extends View {
    public static final int DEFAULT_LINE = 0;

    public List<LrcLine> lrcEntries = new ArrayList<>();
    public final ArrayList<StaticLayout> layouts = new ArrayList<>();
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public String lyricsText;
    public boolean loaded;
    public boolean autoScroll = true;
    public boolean autoScrollPending;
    /** The line that a pending scroll goes to. */
    public int scrollOffset = DEFAULT_LINE;
    public long animationDuration = 300;
    public int currentLine = DEFAULT_LINE;
    /** How far the lines are moved up, in pixels. */
    public float offset;
    public final float defaultSize;
    public float highlightSize;
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;

    public CoverLrcView(Context context) {
        this(context, null);
    }

    public CoverLrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        highlightSize = defaultSize * 1.2f;
        paint.setTextSize(defaultSize);
    }

    /** Hands parsed lines to the view; null is taken as no lyrics. */
    public static void onLrcLoaded(CoverLrcView view, List entries) {
        view.lrcEntries = entries == null ? new ArrayList<>() : (List<LrcLine>) entries;
        view.loaded = true;
        view.layoutLines();
        if (view.autoScroll) {
            view.autoScrollPending = true;
            view.scrollOffset = view.currentLine;
            view.post(new CoverLrcUpdater(view, 0));
        }
        view.invalidate();
    }

    public boolean isLoaded() {
        return loaded && !lrcEntries.isEmpty();
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        if (!autoScroll) {
            autoScrollPending = false;
        }
    }

    /** Drops the lines, ready for a new load. */
    public void resetState() {
        if (animator != null) {
            animator.cancel();
        }
        lrcEntries = new ArrayList<>();
        layouts.clear();
        loaded = false;
        autoScrollPending = false;
        currentLine = DEFAULT_LINE;
        offset = 0;
        invalidate();
    }

    /** The offset that puts the middle of the given line at the middle of the view. */
    public float getOffset(int line) {
        float top = 0;
        for (int i = 0; i < line && i < layouts.size(); i++) {
            top += layouts.get(i).getHeight();
        }
        return line < layouts.size() ? top + layouts.get(line).getHeight() / 2f : top;
    }

    /** Moves to the line over duration milliseconds. */
    public void scrollToLine(int line, long duration) {
        currentLine = line;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, getOffset(line));
        animator.setDuration(duration);
        animator.addUpdateListener(new LrcAnimatorListener(this, 0));
        animator.start();
    }

    void layoutLines() {
        layouts.clear();
        int width = Math.max(getWidth() - getPaddingLeft() - getPaddingRight(), 1);
        for (LrcLine line : lrcEntries) {
            String text = line.text2 == null ? line.text : line.text + "\n" + line.text2;
            layouts.add(StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutLines();
        offset = getOffset(currentLine);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        if (!isLoaded()) {
            if (lyricsText != null) {
                paint.setColor(Color.WHITE);
                paint.setTextAlign(TextPaint.Align.CENTER);
                canvas.drawText(lyricsText, getWidth() / 2f, centerY, paint);
            }
            return;
        }
        paint.setTextAlign(TextPaint.Align.LEFT);
        float y = centerY - offset;
        for (int i = 0; i < layouts.size(); i++) {
            StaticLayout layout = layouts.get(i);
            float scale = i == currentLine ? highlightSize / defaultSize : 1f;
            paint.setColor(i == currentLine ? Color.WHITE : Color.LTGRAY);
            canvas.save();
            canvas.translate(getPaddingLeft(), y);
            canvas.scale(scale, scale, layout.getWidth() / 2f, layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
            y += layout.getHeight();
        }
    }
}
