package app.ui3;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The slider's saved state: the value written after the parent state comes back through CREATOR.
 */
@RunWith(RobolectricTestRunner.class)
public class SliderSavedStateTest {

    @Test
    public void theSliderValueSurvivesAParcelRoundTrip() {
        SliderSavedState state = new SliderSavedState(AbsSavedState.EMPTY_STATE);
        state.sliderValue = 0.75f;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        SliderSavedState restored = SliderSavedState.CREATOR.createFromParcel(parcel);

        assertEquals(0.75f, restored.sliderValue, 0f);
        parcel.recycle();
    }
}
