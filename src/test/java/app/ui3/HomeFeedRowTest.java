package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.rennolix.mp4mp3.app.HomeActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home feed's list: a loaded video card binds to a full video row, which shows the video's
 * title and hands its thumbnail and channel image to Glide through the request manager that the
 * row casts Glide.with to. The row makes the shared holder (AppState.createHolder); its floating
 * player is made beforehand, as its system services are named by hidden strings.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedRowTest {

    @Test
    public void aLoadedVideoCardBindsItsRowAndGlideTakesItsImages() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The floating player asks for the audio service, then the window service, by hidden names.
        Context services = new ContextWrapper(home) {
            int asked;

            @Override
            public Object getSystemService(String name) {
                return super.getSystemService(asked++ == 0 ? Context.AUDIO_SERVICE : Context.WINDOW_SERVICE);
            }
        };
        AppContainer.getInstance().floatingControllerHolder.value = new FloatingPlayerController(services, new PlayerListenerAdapter(2));
        AppState.holder = null;
        HomeVideoListView feed = new HomeVideoListView(home);
        MediaItem2 video = new MediaItem2("v1", "First", null, "1:05", null, 1234L, null, false, null, null,
                "https://localhost/channel.jpg", 0);
        ArrayList items = new ArrayList();
        items.add(new VideoCard(video));

        new HomeSectionsLoader(feed).onItemsLoaded(items);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = feed.adapter.createViewHolder(feed.recyclerView, feed.adapter.getItemViewType(0));
        feed.adapter.bindViewHolder(holder, 0);

        VideoRowView row = (VideoRowView) holder.itemView;
        assertEquals("First", row.title.getText().toString());
        assertEquals(video, row.item);
        assertTrue(row.thumbnail.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) instanceof Request);
        assertTrue(row.channelImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) instanceof Request);
    }
}
