package app.ui3;

/**
 * Presenter of a settings row, attached when its view enters the window and detached when it leaves.
 */
public interface FragmentUtils {
    void onAttach();

    void onDetach();
}
