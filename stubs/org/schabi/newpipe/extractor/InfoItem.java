package org.schabi.newpipe.extractor;

/**
 * Stand-in for the NewPipe extractor's InfoItem (the extractor is not served): an extracted result
 * that knows which kind of item it is. Only the members that the app calls.
 */
public abstract class InfoItem {

    /** The kinds of extracted items. */
    public enum InfoType {
        STREAM,
        PLAYLIST,
        CHANNEL,
        COMMENT
    }

    private final InfoType infoType;

    protected InfoItem(InfoType infoType) {
        this.infoType = infoType;
    }

    public InfoType getInfoType() {
        return infoType;
    }
}
