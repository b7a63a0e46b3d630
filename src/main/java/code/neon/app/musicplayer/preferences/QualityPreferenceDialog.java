package code.neon.app.musicplayer.preferences;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.rennolix.mp4mp3.videodownloader.R;

import app.response.Codec;
import ui.style.EdgeToEdgeSupport;

/**
 * The audio quality setting: picks the audio stream that the music player prefers, kept as
 * "audio_quality" in the music player's preferences (1, 2 or 251 for the 50k, 70k and 160k
 * streams, as StreamUrlTask reads it).
 */
public final class QualityPreferenceDialog extends DialogFragment {
    private static final int[] VALUES = {1, 2, 251};
    private static final Codec[] STREAMS = {Codec.OPUS_50K, Codec.OPUS_70K, Codec.OPUS_160K};

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SharedPreferences preferences = EdgeToEdgeSupport.preferences;
        int current = preferences.getInt("audio_quality", 2);
        String[] labels = new String[STREAMS.length];
        int checked = -1;
        for (int i = 0; i < STREAMS.length; i++) {
            labels[i] = STREAMS[i].getAlias();
            if (VALUES[i] == current) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.quality_audio)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    preferences.edit().putInt("audio_quality", VALUES[which]).apply();
                    dialog.dismiss();
                })
                .create();
    }
}
