package core;

/** Loads the related videos of a detail sheet (BackgroundTask kind 9). */
public class RelatedVideoLoader {
    public DetailBottomSheetView sheetView;

    public RelatedVideoLoader(DetailBottomSheetView sheetView) {
        this.sheetView = sheetView;
    }
}
