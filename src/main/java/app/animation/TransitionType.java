/*
 * Lists five transition styles; getEntries returns an EnumEntries list built once from values(),
 * and the declaration order fixes the ordinals that TransitionTypeMapping indexes by.
 */
package app.animation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransitionType
{
    ALPHA, SCALE_AND_ALPHA, LIGHT_SCALE_AND_ALPHA, SLIDE_AND_ALPHA,
    LIGHT_SLIDE_AND_ALPHA;

    public static EnumEntries<TransitionType> getEntries()
    {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES =
            EnumEntriesKt.enumEntries(values());
}
