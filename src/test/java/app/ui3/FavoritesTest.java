package app.ui3;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

import ai.ObserverRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The favourite ids, built as AppState.createHolder builds them over the default preferences: a
 * favourite moves to the front once, a removal drops it, and the list is read back as saved.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private static final String KEY = "-1712211665292404";

    private static ObserverRegistry open(SharedPreferences prefs) {
        ObserverRegistry favorites = new ObserverRegistry(0);
        favorites.store = prefs;
        favorites.primary = new CopyOnWriteArrayList(AppUtils2.parseItems(prefs.getString(KEY, "[]")));
        favorites.secondary = new ArrayList();
        favorites.tertiary = ServiceLocator.getMainHandler();
        favorites.manager = ServiceLocator.getHttpClient();
        return favorites;
    }

    @Test
    public void aFavouriteIsKeptOnceAtTheFrontAndSaved() {
        SharedPreferences prefs = AppContext.getPreferences();
        ObserverRegistry favorites = open(prefs);

        favorites.moveToFront("a");
        favorites.moveToFront("b");
        favorites.moveToFront("a");
        favorites.moveToFront("c");
        favorites.removeItem("b");

        assertEquals(Arrays.asList("c", "a"), new ArrayList((CopyOnWriteArrayList) open(prefs).primary));
    }
}
