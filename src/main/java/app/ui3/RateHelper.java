package app.ui3;

import android.content.Context;

/**
 * The app-rating prompt's settings: how many days after install, how many launches and how many
 * days after a reminder the prompt may show. HomeActivityTask keeps the one instance, counts the
 * launches in the rating preferences and schedules the prompt when all three are reached.
 */
public final class RateHelper {
    public static RateHelper instance;
    public int installDays;
    public int launchTimes;
    public int remindInterval;
    public Context context;
}
