package com.rennolix.player.helper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.PlaybackParameters;

import com.rennolix.mp4mp3.videodownloader.R;

import app.player.PlayerHolder;
import app.player.speed.PlaybackSpeedSeekListener;
import app.ui.EasingCurve;
import app.ui.callbacks.ClickDispatcher;

/**
 * The video player's speed and pitch dialog: a bar for the speed, and behind the toggle the
 * pitch and skip silence. Each change is applied to the player at once and kept in its settings.
 */
public final class PlaybackParameterDialog extends DialogFragment {
    private final EasingCurve curve = new EasingCurve();
    public float speed = 1f;
    public float pitch = 1f;
    public boolean skipSilence;
    public PlayerHolder callback;
    public Binding binding;

    public static PlaybackParameterDialog newInstance(float speed, float pitch, boolean skipSilence, PlayerHolder callback) {
        PlaybackParameterDialog dialog = new PlaybackParameterDialog();
        dialog.speed = speed;
        dialog.pitch = pitch;
        dialog.skipSilence = skipSilence;
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = new Binding(requireContext());
        binding.speedBar.setProgress(curve.indexForScale(speed));
        binding.speedBar.setOnSeekBarChangeListener(new PlaybackSpeedSeekListener(this, value -> speed = (float) value, curve));
        binding.pitchBar.setProgress(curve.indexForScale(pitch));
        binding.pitchBar.setOnSeekBarChangeListener(new PlaybackSpeedSeekListener(this, value -> pitch = (float) value, curve));
        binding.skipSilence.setChecked(skipSilence);
        binding.skipSilence.setOnCheckedChangeListener((button, checked) -> {
            skipSilence = checked;
            onParameterChanged();
        });
        binding.toggleIcon.setOnClickListener(new ClickDispatcher(this, 18));
        return new AlertDialog.Builder(requireContext()).setTitle(R.string.playback_speed).setView(binding.root).create();
    }

    /** Applies the speed, pitch and skip silence to the player and keeps them. */
    public void onParameterChanged() {
        if (callback == null) {
            return;
        }
        callback.playback.player.setPlaybackParameters(new PlaybackParameters(speed, pitch));
        callback.playback.player.setSkipSilenceEnabled(skipSilence);
        callback.playback.saveState();
    }

    /** The dialog's views, built in code. */
    public static final class Binding {
        public final LinearLayout root;
        public final SeekBar speedBar;
        public final ImageView toggleIcon;
        public final LinearLayout extraControls;
        public final SeekBar pitchBar;
        public final CheckBox skipSilence;

        Binding(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            speedBar = new SeekBar(context);
            speedBar.setMax(10000);
            toggleIcon = new ImageView(context);
            toggleIcon.setImageResource(android.R.drawable.arrow_down_float);
            extraControls = new LinearLayout(context);
            extraControls.setOrientation(LinearLayout.VERTICAL);
            extraControls.setVisibility(View.GONE);
            pitchBar = new SeekBar(context);
            pitchBar.setMax(10000);
            skipSilence = new CheckBox(context);
            extraControls.addView(pitchBar);
            extraControls.addView(skipSilence);
            root.addView(speedBar);
            root.addView(toggleIcon);
            root.addView(extraControls);
        }
    }
}
