/*
 * Action whose kind, fixed at construction, decides what perform does with the target, which is
 * cast to the matching type. Kind 0 rebuilds the favourites list, kind 1 starts a media session,
 * and any other kind asks a bottom bar controller to update its badge.
 */
package app.ui3;

import com.rennolix.mp4mp3.app.VideosView;
import metrics.DependencyHolder;
import ai.MediaSession;

import java.util.ArrayList;
import java.util.List;

public final class DispatchRunnable implements SimpleAction {

    public final int kind;

    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void perform() {
        // A target that does not match the kind fails with ClassCastException.
        switch (kind) {
            // The favourites screen's store listener: loads the stored favourites through the
            // session and replaces the videos list items with the result.
            case 0: {
                DependencyHolder holder = (DependencyHolder) target;
                FavoritesHolder favoritesHolder = (FavoritesHolder) holder.encodedPayload;
                // The holder's generic fields must hold a FavoritesHolder, a RecentSearchStore and
                // a MediaSession, in the order read here, or the casts throw.
                List userIds = ((RecentSearchStore) holder.autoMetadata).getEntries();
                MediaSession session = (MediaSession) holder.sourceExtensionJsonProto3;
                ArrayList items = session.toVideoList(userIds);
                VideosView view = (VideosView) favoritesHolder.activity.videosView;
                VideoListLoader.submitFirstPage(view.adapter, items);
                break;
            }
            case 1: {
                ((MediaSession) target).start();
                break;
            }
            default: {
                ((BottomBarController) target).updateBadge();
            }
        }
    }
}
