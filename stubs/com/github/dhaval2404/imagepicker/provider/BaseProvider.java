package com.github.dhaval2404.imagepicker.provider;

import android.content.ContextWrapper;
import android.widget.Toast;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;

/**
 * Stand-in for the image picker's step base, which no registry serves here: a step of the picker
 * screen that can show an error.
 */
public abstract class BaseProvider extends ContextWrapper {
    public final ImagePickerActivity activity;

    public BaseProvider(ImagePickerActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public ImagePickerActivity getActivity() {
        return activity;
    }

    public void showError(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
    }
}
