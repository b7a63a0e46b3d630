package listing;

import app.async.ActiveMission;

/**
 * Asked to let the user choose where a download's file goes before the mission goes on.
 */
public interface MissionCallback {
    void openStorageChooser(ActiveMission mission);

    /** A mission whose file is gone is recovered by choosing its place again. */
    default void recover(ActiveMission mission) {
        openStorageChooser(mission);
    }
}
