/*
 * Shows a dialog-style screen asking for overlay permission, whose yes and no buttons each get a
 * PermissionClickListener for this activity, told apart by the codes 0 and 1.
 */
package com.rennolix.mp4mp3.app;

import android.os.Bundle;

import com.rennolix.mp4mp3.videodownloader.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui3.PermissionClickListener;

public final class OverlayNeedPermissionActivity extends AppCompatActivity {
    public static final int RESULT_DEFAULT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView; a
            // failure is only printed.
            requestWindowFeature(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay_need_permission_dialog);
        findViewById(R.id.activity_overlay_need_permission_dialog_yes).setOnClickListener(new PermissionClickListener(this, 0));
        findViewById(R.id.activity_overlay_need_permission_dialog_no).setOnClickListener(new PermissionClickListener(this, 1));
    }
}
