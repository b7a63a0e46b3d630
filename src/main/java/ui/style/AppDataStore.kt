package ui.style

import android.content.Context
import android.content.SharedPreferences

/**
 * The artist images that the user picked: one preferences file holds, under each artist's image
 * file name, whether that file is stored. One shared instance holds the application context.
 */
class AppDataStore(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("artist_images", Context.MODE_PRIVATE)

    companion object {
        @JvmField
        var instance: AppDataStore? = null
    }
}
