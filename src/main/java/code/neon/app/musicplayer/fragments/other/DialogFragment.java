package code.neon.app.musicplayer.fragments.other;

/**
 * The music player's dialog fragment, which a dialog's choice handler dismisses and resizes.
 */
public class DialogFragment extends androidx.fragment.app.DialogFragment {
}
