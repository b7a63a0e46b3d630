/*
 * Handles long presses, picking the action by kind. Kind 0 passes the currently playing item to
 * HostMatcher.launch, with text built from its title and the header's position. Kind 1 hands a
 * comment holder's payload to HostMatcher.handle. Kinds 2 and up give haptic feedback and refresh
 * a mission holder's actions or menu. Every branch returns true, so the long press is always
 * consumed, even when nothing was launched.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.rennolix.mp4mp3.videodownloader.R;

import app.http.MultiDelegate;
import app.info.PlaybackInfo;
import app.links.HostMatcher;
import bs.CommentItem;
import app.media.StreamKind;
import app.playerui.PlayerUi;
import app.playerui.QueuePlayerUi;
import app.queue.RetryPolicy;
import ps.AudioTrack2;
import app.ui3.CommentViewHolder;
import app.ui3.MissionViewHolder;
import app.ui3.MissionViewHolder2;
import app.ui3.StringResources;
import strings.StringDecoder;
import text2.TextBuilder;

public final class LongClickHandler implements View.OnLongClickListener {
    /**
     * 0 is a playlist header, 1 a comment, 2 a mission holder; any other value is treated as the
     * second mission holder type.
     */
    public final int kind;
    public final Object target;

    public LongClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                PlaylistTab headerHolder = (PlaylistTab) this.target;
                MultiDelegate headerAction = headerHolder.delegate;
                // Read first and used only as the number placed in the composed text.
                int headerPosition = headerHolder.holder.position();

                PlayerUi playQueueFragment = (QueuePlayerUi) headerAction.target;

                PlaybackController controllerImpl = playQueueFragment.player;
                PlaybackInfo currentInfo = controllerImpl.currentInfo;
                // Acts only when the current info has the primary kind of StreamKind.DEFAULTS and
                // a current item exists; otherwise the press is still consumed with no effect.
                if (currentInfo != null && currentInfo.getKind() == StreamKind.DEFAULTS.primary) {
                    RetryPolicy currentQueueItem = controllerImpl.currentItem;
                    if (currentQueueItem != null) {

                        PlaybackInfo info = controllerImpl.currentInfo;
                        // currentInfo is read again here, and a null value falls back to the
                        // unknown_content string.
                        String header = (info == null) ? StringResources.getString2(R.string.unknown_content) : info.getTitle();
                        String prompt = TextBuilder.normalize(header);
                        String message = StringDecoder.decode(-2235579200113780L, StringDecoder.table);

                        // The normalized title, the header position and the decoded suffix form
                        // the text passed on with the item's track and link.
                        String value = TextBuilder.compose(prompt, headerPosition, message);

                        Context owner = playQueueFragment.context;
                        AudioTrack2 queueItem = currentQueueItem.getTrack();
                        String url = currentQueueItem.getLink();
                        HostMatcher.launch(owner, queueItem, value, url);
                    }
                }
                return true;
            }
            case 1: {
                CommentViewHolder viewHolder = (CommentViewHolder) this.target;
                HostMatcher.handle(viewHolder.holderContext.context, viewHolder.payload);
                return true;
            }
            case 2: {
                MissionViewHolder holder = (MissionViewHolder) this.target;
                holder.getClass();
                // Constant 0 is HapticFeedbackConstants.LONG_PRESS.
                view.performHapticFeedback(0);
                holder.updateActions();
                return true;
            }
            default: {
                MissionViewHolder2 holder2 = (MissionViewHolder2) this.target;
                holder2.getClass();
                view.performHapticFeedback(0);
                holder2.updateMenuVisibility();
                return true;
            }
        }
    }

    /**
     * Builds a kind 1 handler for the comment holder; the CommentItem takes no part in it.
     */
    public LongClickHandler(CommentViewHolder e1, CommentItem marker) {
        this.kind = 1;
        this.target = e1;
    }
}
