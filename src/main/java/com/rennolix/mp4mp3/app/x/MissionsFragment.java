package com.rennolix.mp4mp3.app.x;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.mp4mp3.app.download.DownloadManager;
import com.rennolix.mp4mp3.videodownloader.R;

import app.async.ActiveMission;
import app.async.MultiServiceConnection;
import app.handler.ActionCallback;
import app.ui3.MissionAdapter;

/**
 * The downloads' missions screen: while it is started it binds the download service and lists its
 * missions (MissionAdapter). While the folder picker that it opens for a mission is shown, the
 * mission waits in pendingMission.
 */
public class MissionsFragment extends Fragment {
    public ActiveMission pendingMission;
    private MultiServiceConnection connection;

    /** The activity that shows this screen. */
    public Activity getParentActivity() {
        return requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.missions, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        connection = new MultiServiceConnection(this);
        requireContext().bindService(new Intent(requireContext(), Service1.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        requireContext().unbindService(connection);
        super.onStop();
    }

    /** Lists the bound service's missions; a mission whose file is gone asks for its place here. */
    public void showMissions(DownloadManager downloadManager) {
        View view = requireView();
        RecyclerView list = view.findViewById(R.id.mission_recycler);
        MissionAdapter adapter = new MissionAdapter(requireContext(), downloadManager, view.findViewById(R.id.list_empty_view), view);
        // openStorageChooser, the only call the adapter makes, reads no kind.
        adapter.recoverHelper = new ActionCallback(connection, 0);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
    }
}
