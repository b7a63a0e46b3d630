/*
 * Dialog fragment that shows a feedback form. onCreateDialog inflates the content itself through
 * onCreateView and wraps it in a non-cancelable AlertBuilder dialog. onCreateView restores the
 * rating from saved state, builds a device-information string from a system property and Build
 * fields, and wires the later and send buttons. The send listener receives this fragment, the
 * feedback field's Editable and the root view, and can read rating, subject and deviceInfo from
 * the fragment.
 */
package com.zaldaro.materialrating;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import actions.ActionClickListener;

import app.ui.callbacks.ClickDispatcher;
import app.ui3.AppUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.rennolix.mp4mp3.videodownloader.R;

import dialogs.AlertBuilder;

import strings.StringDecoder;

public class MaterialFeedback extends DialogFragment {
    public static final int defaultValue;
    public float rating;
    public String subject;
    public String deviceInfo;
    public View view;

    static {
        defaultValue = 0;
        // Runs once when the class loads, before any constructor reads StringDecoder.table.
        StringDecoder.preload(-3092133117889652L);
    }

    public MaterialFeedback() {
        String[] keys = StringDecoder.table;
        // The no-argument constructor reads subject from preferences, using a decoded key and a
        // decoded default.
        this.subject = AppUtils.getPref(StringDecoder.decode(-3090732958551156L, keys), StringDecoder.decode(-3090750138420340L, keys));
    }

    /**
     * Leaves subject null and rating 0, so the caller must set both before showing the dialog, as
     * MaterialRating does.
     */
    public MaterialFeedback(int ignored) {
    }

    @Override
    public final View getView() {
        // Returns the view stored by onCreateDialog, because this dialog inflates its content by
        // hand.
        return this.view;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertBuilder builder = new AlertBuilder(this.requireActivity(), 0);
        // A null container makes inflate return the layout root without attaching it to a parent.
        this.view = this.onCreateView(this.getLayoutInflater(), null, savedInstanceState);
        builder.params.cancelable = false;
        builder.setView(this.view);
        return (Dialog)builder.create();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String[] keys = StringDecoder.table;
        View rootView = inflater.inflate(R.layout.lib_material_fragment_feedback, container);

        if (savedInstanceState != null) {
            // Only the rating is restored from saved state; subject is not read from the bundle
            // here.
            this.rating = savedInstanceState.getFloat(StringDecoder.decode(-3090831742798964L, keys));
        }

        ((Button)rootView.findViewById(R.id.bt_maybeLater)).setOnClickListener(new ClickDispatcher(this, 24));

        // Initialize device information string
        this.deviceInfo = StringDecoder.decode(-3090861807570036L, keys);
        // Decoded separators are placed between a system property, the incremental build, the SDK
        // level, the device, the model and the product; each onCreateView call rebuilds the string
        // from scratch.
        this.deviceInfo = this.deviceInfo + StringDecoder.decode(-3090917642144884L, keys) + System.getProperty(StringDecoder.decode(-3090982066654324L, keys)) + StringDecoder.decode(-3091029311294580L, keys) + Build.VERSION.INCREMENTAL + StringDecoder.decode(-3091037901229172L, keys);
        this.deviceInfo = this.deviceInfo + StringDecoder.decode(-3091046491163764L, keys) + Build.VERSION.SDK_INT;
        this.deviceInfo = this.deviceInfo + StringDecoder.decode(-3091119505607796L, keys) + Build.DEVICE;
        this.deviceInfo = this.deviceInfo + StringDecoder.decode(-3091166750248052L, keys) + Build.MODEL + StringDecoder.decode(-3091269829463156L, keys) + Build.PRODUCT + StringDecoder.decode(-3091282714365044L, keys);

        // The Editable object is captured once here, and the listener reads its contents when the
        // button is clicked.
        final Editable feedbackText = ((TextInputEditText)rootView.findViewById(R.id.et_feedback)).getText();

        final Button sendButton = (Button)rootView.findViewById(R.id.bt_feedbackSend);
        // Code 1 selects the send action inside ActionClickListener.
        sendButton.setOnClickListener(new ActionClickListener(1, this, feedbackText, rootView));
        return rootView;
    }
}
