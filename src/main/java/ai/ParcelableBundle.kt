package ai

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableFactory
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/** A bundle of extras in the safe-parcel form, as field 2, which newer readers can skip past. */
class ParcelableBundle(@JvmField val bundle: Bundle?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        if (bundle != null) SafeParcelWriter.writeBundle(dest, 2, bundle, false)
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = ParcelableFactory(4) as Parcelable.Creator<ParcelableBundle>
    }
}
