/*
 * Maps each NewPipe InfoItem.InfoType ordinal to a fixed case number for switches: STREAM 1,
 * CHANNEL 2, PLAYLIST 3, COMMENT 4. Any type not listed stays 0.
 */
package app.ui3;

import org.schabi.newpipe.extractor.InfoItem;

public abstract class InfoItemTypeSwitchMap {
    public static final int[] $SwitchMap$org$schabi$newpipe$extractor$InfoItem$InfoType =
            new int[InfoItem.InfoType.values().length];

    static {
        // Each entry sits in its own try block, so a library build that lacks one constant skips
        // only that entry instead of failing class initialization.
        try {
            $SwitchMap$org$schabi$newpipe$extractor$InfoItem$InfoType[InfoItem.InfoType.STREAM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$schabi$newpipe$extractor$InfoItem$InfoType[InfoItem.InfoType.CHANNEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$schabi$newpipe$extractor$InfoItem$InfoType[InfoItem.InfoType.PLAYLIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$schabi$newpipe$extractor$InfoItem$InfoType[InfoItem.InfoType.COMMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
