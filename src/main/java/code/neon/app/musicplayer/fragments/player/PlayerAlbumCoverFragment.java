package code.neon.app.musicplayer.fragments.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.travijuu.numberpicker.library.NumberPicker;

import app.color.ColorScheme;

/**
 * The player's cover page: it knows which page of the cover pager is shown, hands the colours
 * taken from the cover to its host, and keeps the colours that its lyrics are drawn in.
 */
public class PlayerAlbumCoverFragment extends Fragment {
    /** The page of the cover pager that is shown; colours for other pages are dropped. */
    public int currentPosition;
    public ColorCallbacks colorCallbacks;
    public Binding binding;
    public int lyricsColor;
    public int lyricsSecondaryColor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NumberPicker picker = new NumberPicker(requireContext());
        binding = new Binding(picker);
        return picker;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void setLyricsColors(int primaryColor, int secondaryColor) {
        lyricsColor = primaryColor;
        lyricsSecondaryColor = secondaryColor;
    }

    /** The host that hears the colours taken from the shown cover. */
    public interface ColorCallbacks {
        void onColorChanged(ColorScheme colors);
    }

    /** The page's views. */
    public static final class Binding {
        public final View picker;

        public Binding(View picker) {
            this.picker = picker;
        }
    }
}
