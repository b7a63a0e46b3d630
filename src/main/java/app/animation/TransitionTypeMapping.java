/*
 * Builds once, at class initialisation, an int table from TransitionType ordinal to a case number
 * from 1 to 5; any slot left unassigned stays 0.
 */
package app.animation;

public abstract class TransitionTypeMapping
{
    public static final int[] $EnumSwitchMapping$0;

    static
    {
        int[] mapping = new int[TransitionType.values().length];

        // Each store sits in its own try block, so a constant that cannot be resolved at run time
        // raises NoSuchFieldError. That error is swallowed, which leaves only that slot at 0
        // instead of failing initialisation.
        try
        {
            // In declaration order each value is its ordinal plus one; for example,
            // SLIDE_AND_ALPHA, ordinal 3, maps to 4.
            mapping[TransitionType.ALPHA.ordinal()] = 1;
        } catch (NoSuchFieldError ignored)
        {

        }
        try
        {
            mapping[TransitionType.SCALE_AND_ALPHA.ordinal()] = 2;
        } catch (NoSuchFieldError ignored)
        {

        }
        try
        {
            mapping[TransitionType.LIGHT_SCALE_AND_ALPHA.ordinal()] = 3;
        } catch (NoSuchFieldError ignored)
        {

        }
        try
        {
            mapping[TransitionType.SLIDE_AND_ALPHA.ordinal()] = 4;
        } catch (NoSuchFieldError ignored)
        {

        }
        try
        {
            mapping[TransitionType.LIGHT_SLIDE_AND_ALPHA.ordinal()] = 5;
        } catch (NoSuchFieldError ignored)
        {

        }

        $EnumSwitchMapping$0 = mapping;
    }
}
