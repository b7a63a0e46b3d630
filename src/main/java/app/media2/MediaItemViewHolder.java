/*
 * Binds one media row: the title, an optional subtitle, the subtitle colour and an icon.
 * ItemAdapter2 creates it for non-zero view types and calls bind with a MediaItem2. The holder
 * keeps that item and reads the adapter's extraAdt for a session threshold and for the parent
 * presenter whose url decides the icon. Clicks on the row go to a ModeClickListener attached in
 * the constructor.
 */
package app.media2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.util4.ErrorLogger;
import com.rennolix.mp4mp3.videodownloader.R;
import strings.StringDecoder;

public final class MediaItemViewHolder extends ItemViewHolder2 {
    public MediaItem2 item;
    public final ItemAdapter2 adapter;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;

    /**
     * Views are looked up once here and reused by each bind. A missing title view fails at once
     * with a NullPointerException whose message is a decoded prefix followed by the context.
     */
    public MediaItemViewHolder(ItemAdapter2 adapter, View rootView) {
        super(rootView);
        this.adapter = adapter;
        this.titleView = (TextView) rootView.findViewById(R.id.title);
        if (this.titleView == null) {
            throw new NullPointerException(StringDecoder.decode(-2381474944191604L, StringDecoder.keys) + rootView.getContext());
        }
        this.subtitleView = (TextView) rootView.findViewById(R.id.biv);
        this.iconView = (ImageView) rootView.findViewById(R.id.a66);
        // The listener is attached once per holder rather than on each bind.
        rootView.setOnClickListener(new ModeClickListener());
    }

    @Override
    public void bind(ListItem item) {
        // An item that is not a MediaItem2 throws ClassCastException here; a null item passes and
        // leaves the title and subtitle null.
        this.item = (MediaItem2) item;
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(this.item != null ? this.item.title : null);
        }
        MediaItem2 item2 = this.item;
        String duration2 = item2 != null ? item2.getSubtitle() : null;
        MediaItem2 item3 = this.item;
        // Boxed so that a null item gives null rather than a duration; the colour check below
        // treats null as falling short of the threshold.
        Long duration3 = item3 != null ? item3.getDuration() : null;
        boolean isEmpty = TextUtils.isEmpty(duration2);
        int visibility = View.GONE;
        TextView textView2 = this.subtitleView;
        // A null or empty subtitle hides the view. The other branch shows it and sets the text.
        if (isEmpty) {
            textView2.setVisibility(View.GONE);
        } else {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(duration2);
        }
        MediaItem2 item4 = this.item;
        if (item4 != null) {
            // availability is read, but the row is always enabled
            boolean available = item4.available;
        }
        // Enabling the row and both text views on every bind undoes any disabled state left by an
        // earlier item on this recycled view.
        this.itemView.setEnabled(true);
        this.itemView.setClickable(true);
        if (textView != null) {
            textView.setEnabled(true);
        }
        textView2.setEnabled(true);
        // With subtitleView just enabled, the colour depends only on the duration: for a threshold
        // of 60, a duration of 120 or 60 picks color5, while 59 or a null item picks a0l.
        int colorRes = duration3 != null && duration3.longValue() >= this.adapter.extraAdt.sessionId && textView2.isEnabled()
                ? R.color.color5 : R.color.a0l;
        textView2.setTextColor(ContextCompat.getColor(textView2.getContext(), colorRes));
        MediaViewModel baseFragmentView2 = this.adapter.extraAdt.findParentPresenter();
        ImageView imageView = this.iconView;
        // The icon becomes 0 (View.VISIBLE) only when the current extra, its url and the item's
        // format are all non-null and ErrorLogger.matchesDeepLink accepts them. Any missing piece leaves
        // it GONE.
        if (baseFragmentView2 != null) {
            String str = baseFragmentView2.url;
            if (str != null) {
                MediaItem2 item5 = this.item;
                if ((item5 != null ? item5.format : null) != null) {
                    if (ErrorLogger.matchesDeepLink(str, item5.format)) {
                        visibility = View.VISIBLE;
                    }
                    imageView.setVisibility(visibility);
                }
            }
        }
        // This call covers the paths where a null presenter, url or format skipped the inner call,
        // leaving the icon GONE.
        imageView.setVisibility(visibility);
    }
}
