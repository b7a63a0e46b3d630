/*
 * Translates PlayerStyle ordinals into fixed case numbers 1 to 18, the lookup a switch over that
 * enum uses, so the switch keeps picking the same branches even if the enum's constants are
 * reordered or removed.
 */
package app.cast;

import player.PlayerStyle;

public abstract class StyleSwitchMapping {
    /**
     * Indexed by PlayerStyle.ordinal(); any slot not assigned below stays 0, which matches no case
     * and so falls to the switch's default branch.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the runtime enum so every ordinal has a slot, even if constants were added
        // after this mapping was built.
        int[] iArr = new int[PlayerStyle.values().length];
        try {
            // Each assignment has its own try so a constant missing at runtime (NoSuchFieldError)
            // skips only that entry; if Blur were absent, Adaptive would still get 2.
            iArr[PlayerStyle.Blur.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PlayerStyle.Adaptive.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PlayerStyle.Normal.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[PlayerStyle.Card.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[PlayerStyle.BlurCard.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[PlayerStyle.Fit.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[PlayerStyle.Flat.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[PlayerStyle.Full.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[PlayerStyle.Plain.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[PlayerStyle.Simple.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr[PlayerStyle.Material.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr[PlayerStyle.Color.ordinal()] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr[PlayerStyle.Gradient.ordinal()] = 13;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr[PlayerStyle.Tiny.ordinal()] = 14;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            iArr[PlayerStyle.Peek.ordinal()] = 15;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            iArr[PlayerStyle.Circle.ordinal()] = 16;
        } catch (NoSuchFieldError unused16) {
        }
        try {
            iArr[PlayerStyle.Classic.ordinal()] = 17;
        } catch (NoSuchFieldError unused17) {
        }
        try {
            iArr[PlayerStyle.MD3.ordinal()] = 18;
        } catch (NoSuchFieldError unused18) {
        }
        // Published only after every entry is filled, as part of class initialisation, so readers
        // never see a half-built table.
        $EnumSwitchMapping$0 = iArr;
    }
}
