package app.media2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.PreferenceStore;
import app.parcel.ClickDispatcher;
import app.adapter2.ItemsHolder;
import com.common.helper.ext.CustomizedFragment;
import com.rennolix.mp4mp3.videodownloader.R;

/**
 * Row for a TrackItem: a type icon, the formatted codec tag, an optional subtitle and a selection
 * mark.
 */
public final class SelectableItemViewHolder extends BaseViewHolder2 {
    public TrackItem currentItem;
    public final ItemsHolder host;
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView selectedIcon;

    public SelectableItemViewHolder(ItemsHolder itemsHolder, View view) {
        super(view);
        this.host = itemsHolder;
        this.thumbnailView = (ImageView) view.findViewById(R.id.bel);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.subtitleView = (TextView) view.findViewById(R.id.biv);
        this.selectedIcon = (ImageView) view.findViewById(R.id.kz);
        // Clicks go through ClickDispatcher with code 20.
        view.setOnClickListener(new ClickDispatcher(this, 20));
    }

    @Override
    public void bind(ListItem listItem) {
        // Any item that is not a TrackItem leaves currentItem null and leaves every view
        // untouched.
        this.currentItem = listItem instanceof TrackItem ? (TrackItem) listItem : null;
        if (currentItem != null) {
            // host.data must be a CustomizedFragment, or the cast fails.
            CustomizedFragment fragmentView = (CustomizedFragment) this.host.getData();
            int mediaType = this.currentItem.mediaType;
            PreferenceStore.setTypeIcon(this.thumbnailView, mediaType);
            FragmentUtils.INSTANCE.getClass();
            String formatCodecTag = FragmentUtils.formatTag(this.currentItem.codecTag);
            this.titleView.setText(formatCodecTag);
            String subtitle = this.currentItem.getSubtitle();
            if (TextUtils.isEmpty(subtitle)) {
                // An empty subtitle hides the view. The other branch shows it and sets the text.
                this.subtitleView.setVisibility(View.GONE);
            } else {
                this.subtitleView.setVisibility(View.VISIBLE);
                this.subtitleView.setText(subtitle);
            }
            // A playable item shows as selected and becomes the fragment's track. A later
            // playable bind overwrites it, and a non-playable bind does not clear it.
            this.selectedIcon.setSelected(this.currentItem.isPlayable);
            if (this.currentItem.isPlayable) {
                fragmentView.track = currentItem;
            }
        }
    }
}
