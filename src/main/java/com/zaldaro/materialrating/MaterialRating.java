/*
 * Non-cancelable rating dialog whose star changes drive everything else. A rating of 4 or more
 * marks the app as rated in preferences and starts an activity for a URI built from a decoded
 * prefix and AppContext.appId, trying a second intent if the first launch throws. A rating above 0
 * but below 4 opens MaterialFeedback with the subject and rating. Both branches dismiss this
 * dialog; a rating of 0 changes nothing. RatingButtonListener handles the two buttons with codes 0
 * and 1.
 */
package com.zaldaro.materialrating;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui3.AppContext;
import app.ui3.AppUtils;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.R;

import androidx.appcompat.app.AppCompatActivity;

import crash.CrashReporter;

import dialogs.AlertBuilder;

import listeners.RatingButtonListener;

import strings.StringDecoder;

public class MaterialRating extends DialogFragment implements RatingBar.OnRatingBarChangeListener {
    public static final int defaultValue;
    public View view;

    static {
        defaultValue = 0;
        // Runs once when the class loads, before onRatingChanged reads StringDecoder.table.
        StringDecoder.preload(-3092966341545076L);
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
        Dialog dialog = (Dialog) builder.create();
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lib_material_fragment_rating, container);
        ((Button)rootView.findViewById(R.id.bt_maybeLater)).setOnClickListener(new RatingButtonListener(this, 0));

        ((Button)rootView.findViewById(R.id.bt_ratingSend)).setOnClickListener(new RatingButtonListener(this, 1));

        ((RatingBar)rootView.findViewById(R.id.bt_ratingBar)).setOnRatingBarChangeListener(this);

        return rootView;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        String[] keys = StringDecoder.table;
        // For example, 4.0 takes this branch, 3.5 opens feedback and 0.0 matches neither branch.
        if (rating >= 4.0F) {
            // Preferences are used only after AppContext is initialized.
            AppContext.ensureInitialized();
            // The rated flag is stored before any launch is tried, so it stays set even if both
            // intents fail.
            AppContext.prefs().edit().putBoolean(AppContext.ratedKey, true).apply();

            try {
                // The first intent is pinned to one package through setPackage and started with
                // FLAG_ACTIVITY_NEW_TASK.
                Intent rateIntent = new Intent(StringDecoder.decode(-3092163182660724L, keys), Uri.parse(StringDecoder.decode(-3092279146777716L, keys) + AppContext.appId));
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                rateIntent.setPackage(StringDecoder.decode(-3092369341090932L, keys));
                // The activity is started from HomeActivity.instance, not from this fragment's own
                // activity.
                HomeActivity.instance.startActivity(rateIntent);
            } catch (Exception | Error error) {
                // The fallback uses its own decoded action and prefix and drops the package pin
                // and the flag. Only Exception is caught here, so an Error from this second
                // attempt still propagates.
                try {
                    Intent rateIntent = new Intent(StringDecoder.decode(-3092455240436852L, keys), Uri.parse(StringDecoder.decode(-3092571204553844L, keys) + AppContext.appId));
                    HomeActivity.instance.startActivity(rateIntent);
                } catch (Exception ignored) {
                }
            }
            // The dialog is dismissed whether or not either launch succeeded.
            this.dismiss();
        } else if (rating > 0.0F) {
            final FragmentActivity activity = this.getActivity();
            // Read here and copied into the feedback dialog, because MaterialFeedback(int) skips
            // the preference lookup that the no-argument constructor does.
            final String subject = AppUtils.getPref(StringDecoder.decode(-3092773068016756L, keys), StringDecoder.decode(-3092790247885940L, keys));

            try {
                // The cast fails if the host is not an AppCompatActivity; that failure is reported
                // rather than thrown.
                FragmentManager manager = ((AppCompatActivity)activity).getSupportFragmentManager();
                MaterialFeedback feedback = new MaterialFeedback(0);
                feedback.subject = subject;
                feedback.rating = rating;
                // The fragment is shown under a decoded tag.
                feedback.show(manager, StringDecoder.decode(-3090647059205236L, keys));
            } catch (Exception err) {
                String logMessage = StringDecoder.decode(-3090707188747380L, keys);
                // The original failure is kept as the cause of the reported exception.
                CrashReporter.getInstance().report(new Exception(logMessage, err));
            }
            // The dialog is dismissed even when showing the feedback dialog failed.
            this.dismiss();
        }
    }
}
