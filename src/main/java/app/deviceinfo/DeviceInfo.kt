package app.deviceinfo

import android.os.Parcel
import android.os.Parcelable

/** A device's details inside a `ParcelableDevice`; no line of the app reads a field of it, so it carries none. */
class DeviceInfo : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceInfo> {
            override fun createFromParcel(parcel: Parcel) = DeviceInfo()

            override fun newArray(size: Int) = arrayOfNulls<DeviceInfo>(size)
        }
    }
}
