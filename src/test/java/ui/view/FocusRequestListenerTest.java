package ui.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A focused field gets the soft keyboard when its window gains focus, and not before.
 */
@RunWith(RobolectricTestRunner.class)
public class FocusRequestListenerTest {

    @Test
    public void showsTheKeyboardWhenTheWindowGainsFocus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        activity.setContentView(field);
        field.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        FocusRequestListener listener = new FocusRequestListener(field);
        field.getViewTreeObserver().addOnWindowFocusChangeListener(listener);

        listener.onWindowFocusChanged(false);
        ShadowLooper.idleMainLooper();
        assertFalse(shadowOf(imm).isSoftInputVisible());

        listener.onWindowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }
}
