package code.neon.app.musicplayer.activities

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.strings.EncodedStrings
import code.neon.app.musicplayer.model.Song

/** Shows the story card of the song in its intent: the song's title over its artist. */
class ShareInstagramStory : ComponentActivity() {
    lateinit var binding: Binding

    /** The card's views; the story share draws [storyContainer]. */
    class Binding(val storyContainer: LinearLayout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val song = intent.getSerializableExtra(EncodedStrings.decode(-102221699550324L, EncodedStrings.table)) as Song?
        val storyContainer = LinearLayout(this)
        storyContainer.orientation = LinearLayout.VERTICAL
        storyContainer.addView(TextView(this).apply { text = song?.title })
        storyContainer.addView(TextView(this).apply { text = song?.artistName })
        binding = Binding(storyContainer)
        setContentView(storyContainer)
    }
}
