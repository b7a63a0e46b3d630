/*
 * Header row holder: it finds its text view once, and each bind then shows the string resource
 * named by a HeaderItem's labelRes.
 */
package app.media2;

import android.view.View;
import android.widget.TextView;

import com.rennolix.mp4mp3.videodownloader.R;

public final class TitleViewHolder extends BaseViewHolder2 {
    public final TextView titleView;

    public TitleViewHolder(View rootView) {
        super(rootView);
        this.titleView = (TextView) rootView.findViewById(R.id.bem);
    }

    @Override
    public void bind(ListItem item) {
        // An item that is not a HeaderItem throws ClassCastException, and labelRes must name a
        // string resource.
        String label = this.itemView.getResources().getString(((HeaderItem) item).labelRes);
        this.titleView.setText(label);
    }
}
