/*
 * Plain holder of a result kind, two lists and a label. All three MediaSource2 getters return
 * null, so callers must read the fields directly.
 */
package app.ui3;

import app.ui.ResultKind;

import java.util.ArrayList;
import java.util.List;

public final class MediaBundle implements MediaSource2 {
    public ResultKind kind;
    public ArrayList downloadItems;
    public List mediaItems;
    public String label;

    @Override
    public final TabItem getInfo() {
        return null;
    }

    @Override
    public final MediaItemData getMeta() {
        return null;
    }

    @Override
    public final VideoItem getStream() {
        return null;
    }
}
