package app.device

import android.os.Parcel
import android.os.Parcelable
import app.deviceinfo.DeviceInfo
import app.parcel.ParcelableFactory

/** A device's place in a list and its details, as `ParcelableFactory` kind 22 reads them back. */
class ParcelableDevice : Parcelable {
    @JvmField
    var index = 0

    @JvmField
    var info: DeviceInfo? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeParcelable(info, flags)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = ParcelableFactory(22) as Parcelable.Creator<ParcelableDevice>
    }
}
