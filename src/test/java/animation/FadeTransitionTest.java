package animation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.load.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import target.TransitionHolder;

/**
 * Variant 0 cross-fades a loaded drawable in over what the view shows; the fade-in variant only
 * animates and leaves the drawable to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class FadeTransitionTest {

    @Test
    public void crossFadesTheNewDrawableIn() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ColorDrawable loaded = new ColorDrawable(0xFF00FF00);
        assertTrue(new FadeTransition(0).apply(loaded, new TransitionHolder(view)));
        TransitionDrawable shown = (TransitionDrawable) view.getDrawable();
        assertSame(loaded, shown.getDrawable(1));

        ImageView other = new ImageView(RuntimeEnvironment.getApplication());
        assertFalse(NoTransition.FADE.apply(loaded, new TransitionHolder(other)));
        assertTrue(other.getAnimation() != null);
        assertSame(NoTransition.FADE, NoTransition.FADE.transitionFor(DataSource.REMOTE, false));
    }
}
