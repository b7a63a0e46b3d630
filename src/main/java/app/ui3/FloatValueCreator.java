/*
 * Recreates SliderSavedState objects from a parcel. The state's constructor reads its own part
 * first, and then one float is read as the slider value, so the writing side must put that float
 * right after the constructor's part.
 */
package app.ui3;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatValueCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        SliderSavedState savedState = new SliderSavedState(parcel);
        savedState.sliderValue = parcel.readFloat();
        return savedState;
    }

    @Override
    public final Object[] newArray(int size) {
        return new SliderSavedState[size];
    }
}
