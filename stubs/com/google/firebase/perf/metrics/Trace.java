package com.google.firebase.perf.metrics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Firebase Performance's trace, which no registry serves here: a named trace that can
 * be put in a parcel; with no performance service, nothing is measured or sent.
 */
public final class Trace implements Parcelable {
    public final String name;

    public Trace(Parcel in, boolean isDataOnly) {
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
    }
}
