/*
 * Two lookup tables translate the ordinal of a Features or ExtraFeatures constant into a small
 * fixed case number, so a switch can branch on that number rather than on the ordinal itself. Both
 * arrays are filled once in the static initializer and are only read afterwards. Any slot not
 * assigned stays 0, which matches no case.
 */
package app.feature;

import com.lzy.okgo.db.ExtraFeatures;
import com.lzy.okgo.db.Features;

// Maps enum ordinals to switch case indices.
public abstract class FeatureMaps {
    public static final int[] $SwitchMap$com$lzy$okgo$db$Features = new int[Features.values().length];
    /**
     * Assigned in the static block after the Features table is filled; its length follows
     * ExtraFeatures.values().
     */
    public static final int[] $SwitchMap$com$lzy$okgo$db$ExtraFeatures;

    static {
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError, which is swallowed. That slot stays 0 while the others still load; for
        // example, is_hd maps to 3 only if that constant exists.
        try {
            $SwitchMap$com$lzy$okgo$db$Features[Features.live.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lzy$okgo$db$Features[Features.is_4k.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lzy$okgo$db$Features[Features.is_hd.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lzy$okgo$db$Features[Features.subtitles.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lzy$okgo$db$Features[Features.ccommons.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lzy$okgo$db$Features[Features.is_360.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lzy$okgo$db$Features[Features.is_vr180.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lzy$okgo$db$Features[Features.is_3d.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lzy$okgo$db$Features[Features.is_hdr.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lzy$okgo$db$Features[Features.location.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$lzy$okgo$db$Features[Features.purchased.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lzy$okgo$db$ExtraFeatures = new int[ExtraFeatures.values().length];
        try {
            $SwitchMap$com$lzy$okgo$db$ExtraFeatures[ExtraFeatures.verbatim.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
