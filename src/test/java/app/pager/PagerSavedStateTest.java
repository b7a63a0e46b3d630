package app.pager;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The pager's saved state comes back from a parcel through its creator with its position and
 * adapter state.
 */
@RunWith(RobolectricTestRunner.class)
public class PagerSavedStateTest {

    @Test
    public void restoresPositionAndAdapterStateFromAParcel() {
        PagerSavedState state = new PagerSavedState(AbsSavedState.EMPTY_STATE);
        state.position = 3;
        Bundle adapterState = new Bundle();
        adapterState.putString("page", "three");
        state.adapterState = adapterState;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PagerSavedState restored = PagerSavedState.CREATOR.createFromParcel(parcel);
        assertEquals(3, restored.position);
        assertEquals("three", ((Bundle) restored.adapterState).getString("page"));
        parcel.recycle();
    }
}
