package com.rennolix.mp4mp3.app.x;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.async.ActiveMission;

/**
 * The downloads' missions screen. While the folder picker that it opens for a mission is shown,
 * the mission waits in pendingMission.
 */
public class MissionsFragment extends Fragment {
    public ActiveMission pendingMission;

    /** The activity that shows this screen. */
    public Activity getParentActivity() {
        return requireActivity();
    }
}
