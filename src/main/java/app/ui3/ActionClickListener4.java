/*
 * Handles clicks on the search filter view's controls, where the constructor's mode picks the
 * action. Each click first records a history entry through StartupConfig and then calls the host's
 * presenter. Mode 0 goes back, mode 1 goes forward, mode 2 applies the four spinner selections,
 * and any other mode stops.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import kotlin.TypeCastException;

public final class ActionClickListener4 implements View.OnClickListener {
    public final int mode;
    public final SearchFilterView host;

    public ActionClickListener4(SearchFilterView thumbnailOverlayView, int i) {
        this.mode = i;
        this.host = thumbnailOverlayView;
    }

    @Override
    public final void onClick(View view) {
        // The mode is fixed at construction, so one instance always does the same action; each
        // button gets its own listener with its own mode.
        switch (this.mode) {
            case 0:
                StartupConfig.getInstance().logHistory(strings.StringDecoder.decode(-1881394722049140L, strings.StringDecoder.table));
                this.host.presenter.previous2();
                return;
            case 1:
                StartupConfig.getInstance().logHistory(strings.StringDecoder.decode(-1881420491852916L, strings.StringDecoder.table));
                this.host.presenter.next2();
                return;
            case 2:
                StartupConfig.getInstance().logHistory(strings.StringDecoder.decode(-1881446261656692L, strings.StringDecoder.table));
                PlaybackControls2 mediaSortController = this.host.presenter;
                SearchFilterView searchFilterView = this.host;
                // The four positions go to setBounds in the order duration, date, type, sort;
                // setBounds takes them by position, so swapping two calls changes which filter
                // each index drives.
                int selectedItemPosition = searchFilterView.durationSpinner.getSelectedItemPosition();
                int selectedItemPosition2 = searchFilterView.dateSpinner.getSelectedItemPosition();
                int selectedItemPosition3 = searchFilterView.typeSpinner.getSelectedItemPosition();
                int selectedItemPosition4 = searchFilterView.sortSpinner.getSelectedItemPosition();
                mediaSortController.setBounds(selectedItemPosition, selectedItemPosition2, selectedItemPosition3, selectedItemPosition4);
                return;
            default:
                StartupConfig.getInstance().logHistory(strings.StringDecoder.decode(-1881472031460468L, strings.StringDecoder.table));
                PlaybackControls2 mediaSortController2 = this.host.presenter;
                Context context = this.host.getContext();
                // A null context throws TypeCastException before the Activity cast is reached, so
                // the failure is not a NullPointerException.
                if (context == null) {
                    throw new TypeCastException(strings.StringDecoder.decode(-1881497801264244L, strings.StringDecoder.table));
                }
                Activity activity = (Activity) context;
                mediaSortController2.stop3();
                return;
        }
    }
}
