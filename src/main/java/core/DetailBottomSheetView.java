package core;

/**
 * The video detail sheet, whose view model's related-video list BackgroundTask reloads (kind 8)
 * or loads (kind 9, through RelatedVideoLoader) off the main thread.
 */
public class DetailBottomSheetView {
    public ViewModel viewModel = new ViewModel();

    /** The sheet's view model, that hands out its related list. */
    public static class ViewModel {
        public final ListHandle listHandle = new ListHandle();

        public ListHandle getListHandle() {
            return listHandle;
        }
    }

    /** The related list: load and reload hand on to the loader that fills it. */
    public static class ListHandle {
        public Runnable loader;

        public void load() {
            loader.run();
        }

        public void reload() {
            loader.run();
        }
    }
}
