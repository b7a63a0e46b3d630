package view.pooling;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The check walks a view and everything below it, leaving a listener holder on each, and fails as
 * soon as one holds a listener.
 */
@RunWith(RobolectricTestRunner.class)
public class PoolingContainersTest {

    @Test
    public void tagsTheTreeAndFailsOnAHeldListener() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        root.addView(child);

        PoolingContainers.INSTANCE.checkNoPoolingListeners(root);
        int tag = PoolingContainers.INSTANCE.getListenerHolderTagId();
        assertNotNull(root.getTag(tag));
        PoolingTagHolder holder = (PoolingTagHolder) child.getTag(tag);
        assertNotNull(holder);

        holder.getListeners().add(() -> { });
        try {
            PoolingContainers.INSTANCE.checkNoPoolingListeners(root);
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
