package code.neon.app.musicplayer.lyrics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import app.lyrics.view.LrcLine;

/**
 * Shows timed lyrics one line under another, the line of the current time highlighted and kept at
 * the middle; LrcLoadTask fills it from a lyric text, and lyricsSource shows while it has none.
 */
public class LrcView extends View {
    public static final int DEFAULT_INDEX = 0;

    public final ArrayList<LrcLine> lines = new ArrayList<>();
    public final ArrayList<StaticLayout> lineLayouts = new ArrayList<>();
    /** The load whose result the view waits for; LrcLoadAsyncTask drops any other. */
    public String label;
    public String lyricsSource;
    /** The playing time in milliseconds. */
    public float dispatchTime;
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public int normalColor = Color.GRAY;
    public int currentColor = Color.WHITE;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Drops the lines and any load under way, ready for new lyrics. */
    public void resetState() {
        lines.clear();
        lineLayouts.clear();
        label = null;
        dispatchTime = 0;
        invalidate();
    }

    /** Lays each line out at the view's width. */
    public void updateLineLayouts() {
        lineLayouts.clear();
        int width = Math.max(getWidth() - getPaddingLeft() - getPaddingRight(), 1);
        for (LrcLine line : lines) {
            String text = line.text2 == null ? line.text : line.text + "\n" + line.text2;
            lineLayouts.add(StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build());
        }
    }

    /** The index of the last line that starts at or before the playing time. */
    public int getCurrentLine() {
        int current = DEFAULT_INDEX;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).time <= dispatchTime) {
                current = i;
            }
        }
        return current;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateLineLayouts();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        if (lineLayouts.isEmpty()) {
            if (lyricsSource != null) {
                paint.setColor(normalColor);
                paint.setTextAlign(TextPaint.Align.CENTER);
                canvas.drawText(lyricsSource, getWidth() / 2f, centerY, paint);
            }
            return;
        }
        int current = getCurrentLine();
        float y = centerY;
        for (int i = 0; i < current; i++) {
            y -= lineLayouts.get(i).getHeight();
        }
        paint.setTextAlign(TextPaint.Align.LEFT);
        for (int i = 0; i < lineLayouts.size(); i++) {
            StaticLayout layout = lineLayouts.get(i);
            paint.setColor(i == current ? currentColor : normalColor);
            canvas.save();
            canvas.translate(getPaddingLeft(), y - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
            y += layout.getHeight();
        }
    }
}
