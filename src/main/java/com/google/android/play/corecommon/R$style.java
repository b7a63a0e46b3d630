/*
 * Holds one style resource ID constant in a holder class that cannot be instantiated.
 */
package com.google.android.play.corecommon;

public final class R$style {
    public static final int Theme_PlayCore_Transparent = 2132083494;

    private R$style() {
    }
}
