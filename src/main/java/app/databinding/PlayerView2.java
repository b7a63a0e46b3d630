package app.databinding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.player.views.ExpandableSurfaceView;

/**
 * The video player's views: the video surface with the background image behind the content, the
 * controls overlay (play/pause, previous, next, quality and resize labels, the extra controls with
 * the queue and segments buttons) and the side panel that lists the queue or the segments.
 * Built in code, with just the views that the player reads.
 */
public final class PlayerView2 {
    public final RelativeLayout root;
    public final ImageView backgroundImage;
    public final FrameLayout contentLayout;
    public final ExpandableSurfaceView surfaceView;
    /** The controls overlay; `overlayView` is the same view under the name one caller reads. */
    public final LinearLayout overlay;
    public final View overlayView;
    public final AppCompatImageButton playPauseButton;
    public final AppCompatImageButton previousButton;
    public final AppCompatImageButton nextButton;
    public final AppCompatTextView qualityText;
    public final TextView resizeText;
    public final ImageView expandArrow;
    public final LinearLayout extraControls;
    public final TextView queueButton;
    public final TextView segmentsButton;
    public final LinearLayout panel;
    public final TextView queueHeader;
    public final TextView segmentsHeader;
    public final TextView shuffleButton;
    public final TextView repeatButton;
    public final TextView clearButton;
    public final TextView closeButton;
    public final RecyclerView itemsList;

    public PlayerView2(Context context) {
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        root = new RelativeLayout(context);
        backgroundImage = new ImageView(context);
        root.addView(backgroundImage, new RelativeLayout.LayoutParams(match, match));
        contentLayout = new FrameLayout(context);
        root.addView(contentLayout, new RelativeLayout.LayoutParams(match, match));
        surfaceView = new ExpandableSurfaceView(context);
        contentLayout.addView(surfaceView, new FrameLayout.LayoutParams(match, match));

        overlay = new LinearLayout(context);
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlayView = overlay;
        contentLayout.addView(overlay, new FrameLayout.LayoutParams(match, match));
        LinearLayout top = new LinearLayout(context);
        qualityText = new AppCompatTextView(context);
        resizeText = new TextView(context);
        expandArrow = new ImageView(context);
        expandArrow.setImageResource(android.R.drawable.arrow_down_float);
        top.addView(qualityText);
        top.addView(resizeText);
        top.addView(expandArrow);
        overlay.addView(top, new LinearLayout.LayoutParams(match, wrap));
        extraControls = new LinearLayout(context);
        extraControls.setVisibility(View.GONE);
        queueButton = text(context, "Queue");
        segmentsButton = text(context, "Segments");
        extraControls.addView(queueButton);
        extraControls.addView(segmentsButton);
        overlay.addView(extraControls, new LinearLayout.LayoutParams(match, wrap));
        LinearLayout buttons = new LinearLayout(context);
        previousButton = new AppCompatImageButton(context);
        previousButton.setImageResource(android.R.drawable.ic_media_previous);
        playPauseButton = new AppCompatImageButton(context);
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        nextButton = new AppCompatImageButton(context);
        nextButton.setImageResource(android.R.drawable.ic_media_next);
        buttons.addView(previousButton);
        buttons.addView(playPauseButton);
        buttons.addView(nextButton);
        overlay.addView(buttons, new LinearLayout.LayoutParams(match, wrap));

        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setVisibility(View.GONE);
        LinearLayout header = new LinearLayout(context);
        queueHeader = text(context, "Queue");
        segmentsHeader = text(context, "Segments");
        shuffleButton = text(context, "Shuffle");
        repeatButton = text(context, "Repeat");
        clearButton = text(context, "Clear");
        closeButton = text(context, "Close");
        for (View view : new View[]{queueHeader, segmentsHeader, shuffleButton, repeatButton, clearButton, closeButton}) {
            header.addView(view);
        }
        panel.addView(header, new LinearLayout.LayoutParams(match, wrap));
        itemsList = new RecyclerView(context);
        itemsList.setLayoutManager(new LinearLayoutManager(context));
        panel.addView(itemsList, new LinearLayout.LayoutParams(match, match));
        contentLayout.addView(panel, new FrameLayout.LayoutParams(match, match));
    }

    private static TextView text(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        return view;
    }
}
