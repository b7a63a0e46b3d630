/*
 * Callback for a CustomSeekBar's progress value and its pressed-state changes.
 */
package app.ui3;

import com.rennolix.mp4mp3.app.CustomSeekBar;

public interface SeekListener {
    void onProgress(float f);

    void onSeekChanged(CustomSeekBar customSeekBar, boolean pressed);
}
