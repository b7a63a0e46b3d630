/*
 * Horizontal scroll view that inflates the tiles layout into itself at construction and keeps the
 * inflated root and its view_tiles_wrapper LinearLayout.
 */
package app.ui3;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.rennolix.mp4mp3.videodownloader.R;

public final class TilesView extends HorizontalScrollView {

    public final View root;
    public final LinearLayout wrapper;

    public TilesView(Context context) {
        super(context, null, 0);
        this.root = View.inflate(context, R.layout.tiles_view, this);
        this.wrapper = root.findViewById(R.id.view_tiles_wrapper);
    }

}
