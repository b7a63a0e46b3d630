/*
 * Receives the speech recognizer's result for the search screen and writes the first recognized
 * phrase into the search field.
 */
package app.search.ui

import android.app.Activity
import android.speech.RecognizerIntent
import crash.CrashReporter
import androidx.activity.result.ActivityResult as ParcelableIntentHolder
import androidx.activity.result.ActivityResultCallback as ResultCallback
import code.neon.app.musicplayer.fragments.search.SearchFragment

class SpeechResultListener(val fragment: SearchFragment) : ResultCallback<ParcelableIntentHolder> {
    override fun onActivityResult(result: ParcelableIntentHolder) {
        try {
            // A cancelled or failed recognition leaves the field unchanged.
            if (result.resultCode == Activity.RESULT_OK) {
                val spokenText: String? =
                    result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0)
                fragment.binding.searchView.setText(spokenText)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.instance().logException(e)
        }
    }
}
