/*
 * Binds a comment item into a list row: after the parent bind it shows the comment text in the
 * title view, toggles a heart icon and tints the row from theme colors. The colors come from a
 * PreferenceStore kept in the app container's PreferenceHolder, which this code builds on first
 * use and reuses on later binds, so every row reads the same theme.
 */
package app.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.rennolix.mp4mp3.videodownloader.R;

import org.schabi.newpipe.extractor.InfoItem;

import app.wrap.PreferenceHolder;
import bs.CommentItem;
import androidx.core.content.ContextCompat;
import nr.StringDecoder;

public final class CommentViewHolder extends CommentViewHolder2 {
    public final TextView titleView = (TextView) this.itemView.findViewById(R.id.itemTitleView);
    public final ImageView heartImage = (ImageView) this.itemView.findViewById(R.id.detail_heart_image_view);
    public final AppCompatTextView contentView2 = (AppCompatTextView) this.itemView.findViewById(R.id.itemCommentContentView);
    public final ImageView thumbsUpImage = (ImageView) this.itemView.findViewById(R.id.detail_thumbs_up_img_view);
    public final AppCompatTextView thumbsUpCount = (AppCompatTextView) this.itemView.findViewById(R.id.detail_thumbs_up_count_view);
    public final AppCompatTextView publishedTime = (AppCompatTextView) this.itemView.findViewById(R.id.itemPublishedTime);

    public CommentViewHolder(ContextHolder holder, ViewGroup group) {
        super(holder, group);
    }

    @Override
    public final void bind(InfoItem item) {
        // The parent bind runs first for every item, and rows for items that are not a CommentItem
        // keep only what it set and get no tint.
        super.bind(item);
        if (!(item instanceof bs.CommentItem)) {
            return;
        }
        CommentItem comment = (CommentItem) item;
        String text = comment.getText();
        TextView title = this.titleView;
        title.setText(text);
        // GONE rather than INVISIBLE, so a comment without a heart keeps no blank space where the
        // icon would be.
        int visibility = comment.isHearted() ? View.VISIBLE : View.GONE;
        this.heartImage.setVisibility(visibility);
        AppContainer container = AppContainer.getInstance();
        container.getClass();
        PreferenceHolder preferences = container.preferenceHolder;
        // the preference store is created lazily on first use
        if (preferences.value == null) {
            Context context = ((AppContainer) preferences.target).appContext;
            PreferenceStore.Companion.getClass();
            // Mode 0 is Context.MODE_PRIVATE, and the preference file name is an encoded string.
            SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decode(-1903037062253684L, StringDecoder.table), 0);
            preferences.value = new PreferenceStore(sharedPreferences);
        }
        // ThemeColors holds color resource ids, so each is resolved against this row's context
        // before use: accent tints the body text and thumbs-up icon, secondary the count, time and
        // title, and background the whole row.
        ThemeColors themeColors = ((PreferenceStore) preferences.value).getThemeColors();
        int accentColor = ContextCompat.getColor(this.itemView.getContext(), themeColors.accent);
        int secondaryColor = ContextCompat.getColor(this.itemView.getContext(), themeColors.secondary);
        int backgroundColor = ContextCompat.getColor(this.itemView.getContext(), themeColors.background);
        this.contentView2.setTextColor(accentColor);
        this.thumbsUpImage.setColorFilter(accentColor);
        this.itemView.setBackgroundColor(backgroundColor);
        this.thumbsUpCount.setTextColor(secondaryColor);
        this.publishedTime.setTextColor(secondaryColor);
        title.setTextColor(secondaryColor);
    }
}
