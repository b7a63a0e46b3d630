/*
 * Handles the search screen's clear, voice-input and remaining buttons, with each instance fixed
 * to one action code and working on its SearchFragment. Voice input builds a free-form speech
 * recognition intent and launches it through the fragment's speechLauncher, which receives the
 * spoken result. Clearing empties both the text field and the result adapter.
 */
package app.search.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import app.layout.Preferences
import app.ui.ViewUtils
import code.neon.app.musicplayer.fragments.search.SearchFragment
import com.rennolix.mp4mp3.videodownloader.R
import java.util.Locale

class SearchClickListener(
    val fragment: SearchFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(fragment) {
            // Codes other than ACTION_SPEECH and ACTION_CLEAR fall to the last branch, which only
            // hides the keyboard from the search field.
            when (action) {
                ACTION_CLEAR -> {
                    binding.searchView.setText(null)
                    // The adapter is emptied directly instead of waiting for a search on the
                    // cleared text.
                    searchAdapter.setItems(emptyList())
                }
                ACTION_SPEECH -> {
                    val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    recognizerIntent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    // The device's default locale is requested as the recognition language.
                    recognizerIntent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE,
                        Locale.getDefault()
                    )
                    recognizerIntent.putExtra(
                        RecognizerIntent.EXTRA_PROMPT,
                        getString(R.string.speech_prompt)
                    )
                    // Launching throws ActivityNotFoundException when no installed app handles
                    // speech recognition, and the user then gets a toast instead of a crash.
                    try {
                    speechLauncher.launch(recognizerIntent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        Preferences.showToast(0, fragment, getString(R.string.speech_not_supported))
                    }
                }
                else ->
                    ViewUtils.hideKeyboard(binding.searchView)
            }
        }
    }

    private companion object {
        const val ACTION_SPEECH = 0
        const val ACTION_CLEAR = 1
    }
}
