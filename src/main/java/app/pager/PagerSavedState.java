/*
 * Saved pager state that records a page position and an optional adapter Parcelable on top of its
 * parent's state. The Parcel constructor reads in the same order writeToParcel writes: superclass
 * data, then position, then adapterState.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;

import app.text.MediaUtils;

import androidx.customview.view.AbsSavedState;

import state.StateCreator;

public final class PagerSavedState extends AbsSavedState {
  public static final Creator<PagerSavedState> CREATOR =
      new StateCreator(5);
  public int position;
  public Parcelable adapterState;
  public ClassLoader loader;

  public PagerSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    // A null loader falls back to this class's loader; that resolved loader is used to read
    // adapterState and is kept in the loader field.
    if (loader == null) {
      loader = PagerSavedState.class.getClassLoader();
    }
    position = source.readInt();
    adapterState = source.readParcelable(loader);
    this.loader = loader;
  }

  public String toString() {
    return MediaUtils.appendIntString(new StringBuilder("FragmentPager.SavedState{")
        .append(Integer.toHexString(System.identityHashCode(this)))
        .append(" position="), position, "}");
  }

  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeInt(position);
    out.writeParcelable(adapterState, flags);
  }

  /**
   * When built from a live superstate, position stays 0 and adapterState stays null until the
   * caller sets them.
   */
  public PagerSavedState(Parcelable superState) {
    super(superState);
  }
}
