package app.ui3;

import com.rennolix.mp4mp3.app.ChFavsActi;

/**
 * Holds a reference to the favourites activity.
 */
public final class FavoritesHolder {
    public final ChFavsActi activity;

    public FavoritesHolder(ChFavsActi chFavsActi) {
        this.activity = chFavsActi;
    }
}
