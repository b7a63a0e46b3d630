/*
 * Shows one media entry in the format list: a title, an optional detail line and an icon. The
 * detail line's colour comes from comparing the item's duration with the list fragment's
 * sessionId. The icon is visible only when the item's format matches the parent view model's url
 * through ErrorLogger.matchesDeepLink. The holder remembers the last bound item so its click
 * listener can act on it.
 */
package app.media2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolix.mp4mp3.videodownloader.R;

import androidx.core.content.ContextCompat;
import app.util4.ErrorLogger;
import app.parcel.ClickDispatcher;
import app.media4.MediaFile;
import strings.StringDecoder;

public final class ItemViewHolder extends BaseItemHolder {
    public final ItemAdapter adapter;
    public final TextView detailView;
    public MediaItem2 item;
    public final ImageView iconView;
    public final TextView titleView;

    public ItemViewHolder(ItemAdapter itemAdapter, View view) {
        super(view);
        this.adapter = itemAdapter;
        TextView textView = (TextView) view.findViewById(R.id.title);
        this.titleView = textView;
        // A layout without the title view fails here with the context in the message; detailView
        // and iconView are not checked, and bind uses them without null checks.
        if (textView == null) {
            throw new NullPointerException(StringDecoder.decode(-2381195771317364L, StringDecoder.table) + view.getContext());
        }
        this.detailView = (TextView) view.findViewById(R.id.biv);
        this.iconView = (ImageView) view.findViewById(R.id.a66);
        // The ClickDispatcher receives this holder, so a click acts on whatever item the most
        // recent bind stored.
        view.setOnClickListener(new ClickDispatcher(this, 18));
    }

    @Override
    public final void bind(ListItem listItem) {
        // Throws ClassCastException for a ListItem that is not a MediaItem2; a null item clears
        // the title and hides the detail line.
        MediaItem2 mediaItem2 = (MediaItem2) listItem;
        this.item = mediaItem2;
        TextView textView = this.titleView;
        MediaFile emptyFormat = null;
        if (textView != null) {
            textView.setText(mediaItem2 != null ? mediaItem2.title : null);
        }
        MediaItem2 mediaItem22 = this.item;
        String subtitle2 = mediaItem22 != null ? mediaItem22.getSubtitle() : null;
        MediaItem2 mediaItem23 = this.item;
        Long duration = mediaItem23 != null ? mediaItem23.getDuration() : null;
        boolean isEmpty = TextUtils.isEmpty(subtitle2);
        int visibility = View.GONE;
        TextView textView2 = this.detailView;
        // An empty subtitle hides the detail line; a non-empty one shows it again.
        if (isEmpty) {
            textView2.setVisibility(View.GONE);
        } else {
            textView2.setText(subtitle2);
            textView2.setVisibility(View.VISIBLE);
        }
        MediaItem2 mediaItem24 = this.item;
        if (mediaItem24 != null) {
            boolean available = mediaItem24.available;
        }
        // The row, title and detail are re-enabled on every bind, because RecyclerView reuses
        // holders and this resets whatever state a holder had before.
        this.itemView.setEnabled(true);
        this.itemView.setClickable(true);
        TextView textView3 = this.titleView;
        if (textView3 != null) {
            textView3.setEnabled(true);
        }
        textView2.setEnabled(true);
        // color5 requires a duration of at least sessionId; for example, a duration of 90 with
        // sessionId 60 gives color5, while 30 or a null duration gives a0l. The isEnabled test
        // always passes here, since the line above enables the view.
        int i = duration != null && duration.longValue() >= this.adapter.listFragment.sessionId && textView2.isEnabled() ? R.color.color5 : R.color.a0l;
        textView2.setTextColor(ContextCompat.getColor(textView2.getContext(), i));
        ItemAdapter itemAdapter = this.adapter;
        MediaViewModel parentListener = itemAdapter.listFragment.getParentListener();
        ImageView imageView = this.iconView;
        // The icon starts as GONE and becomes VISIBLE only when the parent has a url, the item has
        // a format, and matchesDeepLink accepts the pair; the setVisibility after this block also
        // covers every path that skips the check.
        if (parentListener != null && parentListener.url != null) {
            MediaItem2 mediaItem26 = this.item;
            if ((mediaItem26 != null ? mediaItem26.format : emptyFormat) != null) {
                if (ErrorLogger.matchesDeepLink(parentListener.url, mediaItem26.format)) {
                    visibility = View.VISIBLE;
                }
                imageView.setVisibility(visibility);
            }
        }
        imageView.setVisibility(visibility);
    }
}
