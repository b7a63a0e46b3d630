package theme;

import androidx.core.content.ContextCompat;

import app.ui3.TopBarHolder;
import com.rennolix.mp4mp3.app.MainTopBar;

/**
 * Applies a theme colour on the main thread; kind 8 paints the top bar of a TopBarHolder with the
 * colour resource that it is given.
 */
public final class ColorTask implements Runnable {
    public final Object target;
    public final int color;
    public final int kind;

    public ColorTask(Object target, int color, int kind) {
        this.target = target;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainTopBar topBar = ((TopBarHolder) target).topBar;
        topBar.setBackgroundColor(ContextCompat.getColor(topBar.getContext(), color));
    }
}
