/*
 * Backs the home pager. Each position shows the view stored at that index of views, hosted in a
 * FrameContainer that fills the pager.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

import app.ui3.FrameContainer;

public final class HomeCardAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final ArrayList views = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.views.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int i) {
        // A null view at this position leaves the container's current content in place.
        CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
        View view = (View) this.views.get(i);
        FrameContainer frameContainer = cardViewHolder.container;
        if (view != null) {
            frameContainer.removeAllViews();
            // A View may have only one parent, so it is first removed from whatever container
            // showed it before; otherwise addView would throw.
            ViewParent parent = view.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(view);
            }
            frameContainer.addView(view);
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        FrameContainer frameContainer = new FrameContainer(context);
        // -1 by -1 is MATCH_PARENT in both directions, which ViewPager2 requires of its page
        // views.
        frameContainer.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(-1, -1));
        return new CardViewHolder(frameContainer);
    }
}
