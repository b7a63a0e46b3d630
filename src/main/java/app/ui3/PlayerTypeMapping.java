/*
 * Maps PlayerType ordinals to switch indexes: EXO_PLAYER to 1 and WEB_VIEW to 2. Both tables are
 * identical and are filled once when the class loads; every ordinal not set here reads 0.
 */
package app.ui3;

/**
 * Index tables for switching on {@link PlayerType} ordinals.
 */
 public abstract class PlayerTypeMapping {

    public static final int[] ordinalToIndex = new int[PlayerType.values().length];
    public static final int[] ordinalToIndexAlt = new int[PlayerType.values().length];

    static {
        ordinalToIndex[PlayerType.EXO_PLAYER.ordinal()] = 1;
        ordinalToIndex[PlayerType.WEB_VIEW.ordinal()] = 2;
        ordinalToIndexAlt[PlayerType.EXO_PLAYER.ordinal()] = 1;
        ordinalToIndexAlt[PlayerType.WEB_VIEW.ordinal()] = 2;
    }
}
