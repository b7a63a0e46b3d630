package app.ui3;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rennolix.mp4mp3.app.CustomSeekBar;

/**
 * The mini player: its progress bar, seek bar and elapsed/total time text, which the progress
 * callback updates.
 */
public class MiniPlayerFragment extends Fragment {
    public ProgressBar progressBar;
    public CustomSeekBar seekBar;
    public TextView timeText;
}
