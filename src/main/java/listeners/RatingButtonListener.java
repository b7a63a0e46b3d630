package listeners;

import android.view.View;
import android.widget.RatingBar;

import com.rennolix.mp4mp3.videodownloader.R;
import com.zaldaro.materialrating.MaterialRating;

/**
 * The rating dialog's buttons: kind 0 (maybe later) closes the dialog, kind 1 (send) hands the
 * rating bar's stars to the dialog as a rating the user gave.
 */
public final class RatingButtonListener implements View.OnClickListener {
    public final MaterialRating dialog;
    public final int kind;

    public RatingButtonListener(MaterialRating dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            dialog.dismiss();
        } else {
            RatingBar bar = dialog.view.findViewById(R.id.bt_ratingBar);
            dialog.onRatingChanged(bar, bar.getRating(), true);
        }
    }
}
