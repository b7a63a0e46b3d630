/*
 * Inflates a single clickable image tile inside a card. It keeps adapter, selection and callback
 * fields that other code fills in, and a tap on the image goes through SectionClickListener.
 */
package app.ui3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.rennolix.mp4mp3.videodownloader.R;

public final class TileImageView extends FrameLayout {
    public static final int DEFAULT_POSITION = 0;

    public final View tileView;
    /**
     * Starts at -1, before any index is assigned.
     */
    public int selectedIndex = -1;
    public ItemAdapter itemAdapter;
    /** What a click on the tile runs (SectionClickListener kind 11); none does nothing. */
    public ActionCallback callback;
    public final MaterialCardView tileCard;
    public final ImageView tileImage;

    public TileImageView(Context context) {
        super(context, null, 0);
        // The layout is attached to this FrameLayout, so the later findViewById for the card
        // searches the inflated children.
        this.tileView = View.inflate(context, R.layout.tileimage, this);
        tileImage = tileView.findViewById(R.id.tiles_ima);
        // Sets an arrow pointer icon on the image.
        PointerIconHelper.setArrowPointerIcon(tileImage);
        tileImage.setOnClickListener(new SectionClickListener(this, 11));

        this.tileCard = findViewById(R.id.tiles_ima_mat);
    }
}
