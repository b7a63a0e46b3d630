package app.ui.callbacks;

import player.PlayerStyle;

/**
 * Maps each PlayerStyle ordinal to a switch case number from 1 to 6, so callers switch on the number
 * and not on the enum.
 */
public abstract class StyleMapper {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[PlayerStyle.values().length];
        // A constant missing at runtime raises NoSuchFieldError. Its slot then stays 0 and matches
        // no case.
        try {
            iArr[PlayerStyle.Flat.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PlayerStyle.Normal.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PlayerStyle.Material.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PlayerStyle.Color.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PlayerStyle.Classic.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PlayerStyle.Blur.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
