package app.viewstate

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.parcel.ParcelableFactory

/**
 * The saved state of an animation view: its label, progress, whether it was running, its image
 * folder, and its repeat mode and count, after the state of the view itself.
 */
class ViewSavedState : View.BaseSavedState {
    @JvmField
    var label: String? = null

    @JvmField
    var progress = 0f

    @JvmField
    var enabled = false

    @JvmField
    var path: String? = null

    @JvmField
    var mode = 0

    @JvmField
    var count = 0

    constructor(superState: Parcelable?) : super(superState)

    /** Reads the view's own state only; the caller reads the fields after it, in their order. */
    constructor(parcel: Parcel) : super(parcel)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(label)
        out.writeFloat(progress)
        out.writeInt(if (enabled) 1 else 0)
        out.writeString(path)
        out.writeInt(mode)
        out.writeInt(count)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = ParcelableFactory(5) as Parcelable.Creator<ViewSavedState>
    }
}
