/*
 * Applies player events to the views of one DetailPlayerView. Most callbacks resolve a color
 * resource and tint a fixed group of text views, cards, buttons and backgrounds. Others update
 * titles, progress, the uploader header, the next-song label and the play/pause view. Some
 * callbacks read shared state outside the view: AppContext auto-play and repeat flags, the queue
 * from the CommentsController's source provider, and the session's item lookup. Callbacks that use
 * these lookups catch and print any exception, so it does not reach the caller.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;
import app.image.ImageRequestManager;
import ai.MediaSession;
import strings.StringDecoder;

import com.rennolix.mp4mp3.app.CustomSeekBar;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.R;

import java.util.ArrayList;
import java.util.List;

public final class PlayerViewBinder implements RefreshCallback, ItemActionListener, SeekListener, PlaybackListener {
   /**
    * Every view reference and the presenter come from this object. The binder keeps no other
    * state.
    */
   public final DetailPlayerView views;

   public PlayerViewBinder(DetailPlayerView views) {
      this.views = views;
   }

   @Override
   public void onBuffering(int colorRes) {
      DetailPlayerView views = this.views;
      HomeActivity.applyTextColor(colorRes, views.commentsCountView, views.viewCountView);
   }

   @Override
   public void onSeek(int colorRes) {
      DetailPlayerView views = this.views;
      // Resolves the resource once, so the player card and the floating playlist card get the same
      // color.
      int color = ContextCompat.getColor(views.getContext(), colorRes);
      views.playerCardView.setCardBackgroundColor(color);
      views.floatingPlaylistCard.setCardBackgroundColor(color);
   }

   @Override
   public void onMediaChanged(String currentMediaPath, String nextMediaPath, float currentPosition, float duration) {
      currentMediaPath.trim().equals(nextMediaPath.trim());
      DetailPlayerView views = this.views;
      // The fullscreen seek bar takes the position, and the last value as its buffered part.
      views.fullscreenSeekBar.setPosition(currentPosition);
      // The progress bar gets currentPosition times 100, truncated. For example, 0.425 shows as
      // 42, treating the position as a fraction.
      views.topBarProgress.setProgress((int) (currentPosition * 100.0F));
      views.fullscreenSeekBar.setBufferProgress(duration);
   }

   @Override
   public void onVolume(int colorRes) {
      DetailPlayerView views = this.views;
      // Tints the control icons with the resolved color and stores that color in views.cursor. The
      // fullscreen button alone gets -1, which as an ARGB int is opaque white.
      int color = ContextCompat.getColor(views.getContext(), colorRes);
      views.playlistAppendButton.setColorFilter(color);
      views.controlsBackgroundButton.setColorFilter(color);
      views.popupButton.setColorFilter(color);
      views.downloadButton.setColorFilter(color);
      views.minimizePlayPauseView.setColorFilter(color);
      views.closeButton.setColorFilter(color);
      views.thumbsUpView.setColorFilter(color);
      views.thumbsDownView.setColorFilter(color);
      views.cursor = color;
      views.toggleSecondaryControlsView.setColorFilter(color);
      views.fullscreenButton.setColorFilter(-1);
      views.settingsIconView.setColorFilter(color);
      views.secondarySettingsIconView.setColorFilter(color);
   }

   @Override
   public void onItemAction(ItemState item) {
      // The item is forwarded unchanged to the view's presenter.
      this.views.presenter.selectItem(item);
   }

   @Override
   public void onError(MediaItem2 item) {
      DetailPlayerView views = this.views;
      try {
         views.videoItem = item;
         boolean canLoad = true;
         String url = item.url;
         MediaItem2 current;
         // The first TrackInfo argument is the part of the url after the last decoded separator.
         // If the separator is absent, lastIndexOf gives -1, the +1 turns it into 0, and the whole
         // url is used. The trailing arguments are zeros.
         views.updateSubscribeState(new TrackInfo(url.substring(url.lastIndexOf(StringDecoder.decode(-1703505766583412L, StringDecoder.table)) + 1),
               (current = views.videoItem).quality, current.mixTitle, Long.valueOf(0L), 0L));
         // A null or empty quality shows a decoded fallback instead of the uppercased value, in
         // both this view and the top bar subtitle.
         views.uploaderTextView.setText(!TextUtils.isEmpty(item.quality) ? item.quality.toUpperCase() : StringDecoder.decode(-1703514356518004L, StringDecoder.table));
         views.topBarSubtitleView.setText(!TextUtils.isEmpty(item.quality) ? item.quality.toUpperCase() : StringDecoder.decode(-1703518651485300L, StringDecoder.table));
         Context context = views.getContext();
         // images are not loaded into a finishing or destroyed activity
         if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
               canLoad = false;
            }
         }

         // The Glide load is also skipped for an empty mixTitle. Any exception in this method,
         // such as one from a null url, is caught and printed.
         if (canLoad && !TextUtils.isEmpty(item.mixTitle)) {
            ((ImageRequestManager) com.bumptech.glide.Glide.with(views.getContext())).loadUrl(item.mixTitle).centerCrop().into(views.uploaderThumbnailView);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onTitle(String text) {
      this.views.viewCountView.setText(text);
   }

   @Override
   public void onSpeed(int colorRes) {
      DetailPlayerView views = this.views;
      // The title and count views and the next-song label get the resolved color. The duration and
      // sub-channel views always get the dark theme secondary color.
      int color = ContextCompat.getColor(views.getContext(), colorRes);
      views.uploaderTextView.setTextColor(color);
      views.viewCountView.setTextColor(color);
      views.thumbsUpCountView.setTextColor(color);
      views.thumbsDownCountView.setTextColor(color);
      views.topBarSubtitleView.setTextColor(color);
      views.topBarTitleView.setTextColor(color);
      int secondaryColor = ContextCompat.getColor(views.getContext(), R.color.dark_theme_text_secondary_color2);
      views.durationView.setTextColor(secondaryColor);
      views.subChannelTextView.setTextColor(secondaryColor);
      views.nextPlaySongText.setTextColor(color);
   }

   @Override
   public void onRepeat(int colorRes) {
      DetailPlayerView views = this.views;
      int color = ContextCompat.getColor(views.getContext(), colorRes);
      ((GradientDrawable) views.commentsContainer.getBackground()).setColor(color);
      HomeActivity.panelColor = color;
   }

   @Override
   public String formatLabel(int count, String formatted) {
      // count chooses the plural form of x_views, and formatted is the text inserted into it. For
      // example, count 1 with "1" uses the singular form.
      return this.views.getContext().getResources().getQuantityString(R.plurals.x_views, count, formatted);
   }

   @Override
   public void onQueue(ArrayList list) {
      new ArrayList<>().addAll(list);
      ArrayList entries = new ArrayList<>();
      for (ItemState state : (ArrayList<ItemState>) list) {
         entries.add(HomeActivity.toQueueEntry(state.item));
      }
   }

   @Override
   public void onProgress(float progress) {
   }

   @Override
   public void onLoop(int colorRes) {
      DetailPlayerView views = this.views;
      GradientDrawable background = (GradientDrawable) views.commentsContainer.getBackground();
      // Unlike onSeek, this passes the unresolved resource id to HomeActivity.applyCardColor
      // together with both cards and the comments background.
      HomeActivity.applyCardColor(colorRes, views.playerCardView, views.floatingPlaylistCard, background);
   }

   @Override
   public void onSubtitle(int state) {
   }

   @Override
   public void onQuality(String quality) {
      DetailPlayerView views = this.views;
      views.topBarTitleView.setText(quality);
      views.titleView.setText(quality);
      views.titleView.setSelected(false);

      try {
         AppContext.playerState.getClass();
         List queue = ((CommentsController) AppServices.sharedService().controller).sourceProvider.getQueueItems();
         if (queue.size() == 1) {
            views.nextPlaySongText.setText(quality);
            return;
         }
         // Example: queue [a, b, c] with current b gives index 1, so nextIndex 2 shows c. A
         // current id missing from the queue gives -1, so nextIndex 0 shows the first item.
         int index = queue.indexOf(((CommentsController) AppServices.sharedService().controller).sourceProvider.getCurrentId());
         if (index == queue.size() - 1) {
            views.nextPlaySongText.setText(quality);
            return;
         }
         int nextIndex = index + 1;
         if (nextIndex <= queue.size() - 1) {
            // A null nextItem or any failed lookup lands in the catch block before setText, so the
            // label keeps its old text.
            MediaItem2 nextItem = ((MediaSession) AppServices.sharedService().session).findById((String) queue.get(nextIndex));
            views.nextPlaySongText.setText(HomeActivity.instance.getString(R.string.action_next) + StringDecoder.decode(-1703492881681524L, StringDecoder.table)
                  + nextItem.subtitle);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onTrack(int code, String message) {
   }

   @Override
   public void onPrepared() {
      // onPrepared hides the minimized play/pause view, and onStop shows it again.
      this.views.minimizePlayPauseView.setVisibility(View.GONE);
   }

   @Override
   public void onRefresh() {
      DetailPlayerView views = this.views;
      try {
         views.updatePlayPauseIcons();
         if (views.playbackState == 0 && AppContext.autoPlayNext) {
            // When the index already equals the list size, repeat wraps it to 0 before loading.
            if (views.playlistIndex == ((ArrayList) views.playlistQueue.owner).size()) {
               if (AppContext.repeatCurrent) {
                  views.playlistIndex = 0;
               }
               views.youtubePlayerView.playerView.loadVideo((String) ((ArrayList) views.playlistQueue.owner).get(views.playlistIndex));
               return;
            }
            if (!AppContext.repeatCurrent) {
               views.playlistIndex++;
            }
            views.youtubePlayerView.playerView.loadVideo((String) ((ArrayList) views.playlistQueue.owner).get(views.playlistIndex));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onRate(int colorRes) {
      DetailPlayerView views = this.views;
      int color = ContextCompat.getColor(views.getContext(), colorRes);
      views.topBarTitleView.setTextColor(color);
      views.titleView.setTextColor(color);
      views.commentText1View.setTextColor(color);
      views.commentTextView.setTextColor(color);
   }

   @Override
   public void onSeekChanged(CustomSeekBar seekBar, boolean pressed) {
      // Only seeks once the bar is released. Drags do not reach the presenter from
      // here.
      if (!pressed) {
         this.views.presenter.seekTo(seekBar.progress);
      }
   }

   @Override
   public void onTimeout(int iconResId) {
      // Sets the minimized play/pause icon from the given resource id.
      this.views.minimizePlayPauseView.setImageResource(iconResId);
   }

   @Override
   public void onStop() {
      this.views.minimizePlayPauseView.setVisibility(View.VISIBLE);
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onPosition(int position) {
      DetailPlayerView views = this.views;
      // Stores the raw value in views.cursor, the same field onVolume fills with a resolved color.
      // It then passes the value unchanged to applyAccentColor with the header's text and icon
      // views.
      views.cursor = position;
      AppCompatTextView viewCountView = views.viewCountView;
      AppCompatTextView commentText1View = views.commentText1View;
      AppCompatImageButton playlistAppendButton = views.playlistAppendButton;
      AppCompatImageButton controlsBackgroundButton = views.controlsBackgroundButton;
      AppCompatImageButton popupButton = views.popupButton;
      AppCompatImageButton downloadButton = views.downloadButton;
      ImageView minimizePlayPauseView = views.minimizePlayPauseView;
      ImageView closeButton = views.closeButton;
      ImageView thumbsUpView = views.thumbsUpView;
      ImageView thumbsDownView = views.thumbsDownView;
      ImageView toggleSecondaryControlsView = views.toggleSecondaryControlsView;
      AppCompatImageView fullscreenButton = views.fullscreenButton;
      AppCompatImageView settingsIconView = views.settingsIconView;
      TextView subscribeText = views.subscribeText;
      AppCompatImageView secondarySettingsIconView = views.secondarySettingsIconView;
      TextView topBarTitleView = views.topBarTitleView;
      HomeActivity.applyAccentColor(position, viewCountView, commentText1View, playlistAppendButton, controlsBackgroundButton, popupButton, downloadButton,
            minimizePlayPauseView, closeButton, thumbsUpView, thumbsDownView, toggleSecondaryControlsView, fullscreenButton, settingsIconView, subscribeText,
            secondarySettingsIconView, topBarTitleView, views.titleView, views.commentTextView, toggleSecondaryControlsView, views.uploaderTextView,
            views.thumbsUpCountView, views.thumbsDownCountView, views.topBarSubtitleView, topBarTitleView, views.durationView, views.subChannelTextView,
            views.nextPlaySongText);
   }

   @Override
   public void onDuration(int colorRes) {
      DetailPlayerView views = this.views;
      int color = ContextCompat.getColor(views.getContext(), colorRes);
      views.viewCountView.setTextColor(color);
      views.commentsCountView.setTextColor(color);
   }

   @Override
   public void onPause() {
   }
}
