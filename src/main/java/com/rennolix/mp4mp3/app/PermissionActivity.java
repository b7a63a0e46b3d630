/*
 * Shows a permission request screen whose allow button uses a ClickActions handler, then handles
 * the system's answer for request code 26. When the first result is granted, it makes sure the
 * shared MediaStreamHelper in the AppContainer exists, creating it around a ShareHelper on the app
 * context, and checks that helper's registered list. Any answer for code 26, granted or not,
 * finishes the activity unless that list has elements.
 */
package com.rennolix.mp4mp3.app;

import android.os.Bundle;

import com.rennolix.mp4mp3.videodownloader.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;


import strings.StringDecoder;

import support.Failures;

import app.ui3.AppContainer;
import app.wrap.PreferenceHolder;
import app.ui3.AppHelper;
import app.ui3.ClickActions;
import app.ui3.MediaStreamHelper;
import app.ui3.ShareHelper;

public final class PermissionActivity extends AppCompatActivity {
    public final AppHelper permissionHelper = new AppHelper(this);

    static {
        String[] table = StringDecoder.table;
        StringDecoder.decode(-1814590800727156L, table);
        StringDecoder.decode(-1814771189353588L, table);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            requestWindowFeature(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityperm);
        findViewById(R.id.activity_permission_allow).setOnClickListener(new ClickActions(8));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 26) {
            // grantResults is empty when the request is cancelled, so its length is checked before
            // reading element 0; 0 is PackageManager.PERMISSION_GRANTED.
            if (grantResults.length != 0 && grantResults[0] == 0) {
                Object target = this.permissionHelper.target;
                PreferenceHolder storageHolder = AppContainer.getInstance().httpTimings;
                // The helper is created only once and stored back in the holder, so later grants
                // reuse it.
                if ((MediaStreamHelper) storageHolder.value == null) {
                    ShareHelper shareHelper = new ShareHelper(((AppContainer) storageHolder.target).appContext);
                    storageHolder.value = new MediaStreamHelper(new AppHelper(shareHelper));
                }
                Iterator iterator = ((ArrayList) ((MediaStreamHelper) storageHolder.value).target).iterator();
                // Any registered element ends in a failure
                if (iterator.hasNext()) {
                    throw Failures.fromIterator(iterator);
                }
            }
            finish();
        }
    }
}
