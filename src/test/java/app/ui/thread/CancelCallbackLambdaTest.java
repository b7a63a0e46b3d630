package app.ui.thread;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A cancelled wait takes its pending block off the handler, so the block never runs.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelCallbackLambdaTest {

    @Test
    public void cancellingRemovesThePendingBlock() {
        Handler handler = new Handler(Looper.getMainLooper());
        boolean[] ran = {false, false};
        Runnable cancelled = () -> ran[0] = true;
        Runnable kept = () -> ran[1] = true;
        handler.postDelayed(cancelled, 100);
        handler.postDelayed(kept, 100);
        new CancelCallbackLambda(handler, cancelled).invoke(new RuntimeException());
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(ran[0]);
        assertTrue(ran[1]);
    }
}
