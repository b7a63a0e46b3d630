/*
 * Saved view state that carries one float slider value on top of the parent's state. writeToParcel
 * writes the float after the superclass data, so whatever reads the parcel must read it back in
 * that position.
 */
package app.ui3;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SliderSavedState extends View.BaseSavedState {

    public static final Parcelable.Creator<SliderSavedState> CREATOR = new FloatValueCreator();

    public float sliderValue;

    public SliderSavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * This constructor restores only the superclass part and leaves sliderValue at 0.
     */
    public SliderSavedState(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(this.sliderValue);
    }
}
