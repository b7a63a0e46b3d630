package app.ui3;

import app.ui.ResultKind;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder of results; every interface getter returns null, so callers must expect null.
 */
public final class MediaBundle implements MediaSource2 {
    public ResultKind info;
    public ArrayList items;
    public List tags;
    public String title;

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
