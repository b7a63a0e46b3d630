/*
 * Reacts to audio focus changes for an AudioFocusPlayer. It ducks the volume on a can-duck loss
 * and pauses on a transient or permanent loss. On regaining focus it resumes only if playback was
 * running when the transient loss came. The player's focusGranted flag carries that memory from
 * the transient-loss call to the later gain call. Each pause or resume is reported through the
 * player's callbacks, cast to MusicService, with notifyChange.
 */
package app.player.audio;

import android.media.AudioManager;

import code.neon.app.musicplayer.service.MusicService;

import ui.style.EdgeToEdgeSupport;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final AudioFocusPlayer player;

    public AudioFocusListener(AudioFocusPlayer audioFocusPlayer) {
        this.player = audioFocusPlayer;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        AudioFocusPlayer audioFocusPlayer = this.player;
        // -3 is AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, so playback continues at 20% volume.
        if (focusChange == -3) {
            audioFocusPlayer.setVolume(0.2f);
        } else if (focusChange != -2) {
            playback.PlaybackListener callback = null;
            // -1 is AUDIOFOCUS_LOSS and 1 is AUDIOFOCUS_GAIN. Any other value falls through with
            // no effect.
            if (focusChange != -1) {
                if (focusChange == 1) {
                    if (!audioFocusPlayer.isPlaying()) {
                        if (audioFocusPlayer.focusGranted) {
                            audioFocusPlayer.start();
                            callback = audioFocusPlayer.getCallbacks();
                            if (callback != null) {
                                ((MusicService) callback).notifyChange(strings.StringDecoder.decodeCached(-266061816990836L, strings.StringDecoder.cache));
                            }
                            audioFocusPlayer.focusGranted = false;
                        }
                    }
                    // The volume goes back to full on every gain, which undoes an earlier duck
                    // even when nothing is resumed.
                    audioFocusPlayer.setVolume(1.0f);
                }
            } else {
                // When the manage_audio_focus preference is true, a permanent loss leaves playback
                // running.
                if (!EdgeToEdgeSupport.preferences.getBoolean("manage_audio_focus", false)) {
                    audioFocusPlayer.pause();
                    callback = audioFocusPlayer.getCallbacks();
                    if (callback != null) {
                        ((MusicService) callback).notifyChange(strings.StringDecoder.decodeCached(-266061816990836L, strings.StringDecoder.cache));
                    }
                }
            }
        } else {
            // -2 is AUDIOFOCUS_LOSS_TRANSIENT. The playing state is read before pause, so
            // focusGranted records the state at the moment focus was lost.
            boolean isPlaying = audioFocusPlayer.isPlaying();
            audioFocusPlayer.pause();
            playback.PlaybackListener cb = audioFocusPlayer.getCallbacks();
            if (cb != null) {
                ((MusicService) cb).notifyChange(strings.StringDecoder.decodeCached(-266061816990836L, strings.StringDecoder.cache));
            }
            audioFocusPlayer.focusGranted = isPlaying;
        }
    }
}
