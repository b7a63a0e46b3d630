package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.github.dhaval2404.imagepicker.provider.CameraProvider;
import com.github.dhaval2404.imagepicker.provider.CropProvider;

/**
 * Stand-in for the dhaval2404 image picker's screen, which no registry serves here: it holds the
 * camera and crop steps' providers and hands the picked image back to its caller. Only the members
 * that the app's files call (under the names they call them by).
 */
public class ImagePickerActivity extends Activity {
    public CameraProvider e;
    public CropProvider mCropProvider = new CropProvider();

    /** Returns the picked image's uri to the caller and closes. */
    public void M(Uri uri) {
        setResult(RESULT_OK, new Intent().setData(uri));
        finish();
    }
}
