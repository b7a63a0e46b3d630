package com.rennolix.mp4mp3.app.downloads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rennolix.mp4mp3.app.x.MissionsFragment;

/**
 * The downloads screen that the home screen's downloads button opens: the download service's
 * missions, running and finished (MissionsFragment).
 */
public class DownloadsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new MissionsFragment()).commit();
        }
    }
}
