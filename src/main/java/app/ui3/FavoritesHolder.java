package app.ui3;

import android.content.Context;

import com.rennolix.mp4mp3.app.ChFavsActi;

/**
 * Holds a reference to the favourites activity.
 */
public final class FavoritesHolder {
    public final ChFavsActi activity;
    /** The activity, as the context that resources are read from. */
    public final Context context;

    public FavoritesHolder(ChFavsActi chFavsActi) {
        this.activity = chFavsActi;
        this.context = chFavsActi;
    }
}
