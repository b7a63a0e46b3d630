package com.yalantis.ucrop;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.view.GestureCropImageView;

/**
 * Stand-in for uCrop's crop screen, which no registry serves here: it shows one crop image view,
 * {@code t}, which the app's rotation-wheel listener turns. It crops nothing.
 */
public class UCropActivity extends AppCompatActivity {
    public GestureCropImageView t;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t = new GestureCropImageView(this);
        setContentView(t);
    }
}
