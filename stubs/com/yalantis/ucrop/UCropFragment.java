package com.yalantis.ucrop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.view.GestureCropImageView;

/**
 * Stand-in for uCrop's crop fragment, which no registry serves here: its view {@code k} is one crop
 * image view, which the app's image-load listener fades in. It crops nothing.
 */
public class UCropFragment extends Fragment {
    /** Read by the app's crop-error listener; nothing sets it. */
    public static int m;
    public View k;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k = new GestureCropImageView(inflater.getContext());
        return k;
    }
}
