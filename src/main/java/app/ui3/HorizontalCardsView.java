package app.ui3;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.PlaylistAdapter;

import com.rennolix.mp4mp3.videodownloader.R;

/**
 * A titled row of video cards that scrolls sideways, with a shuffle and a more button beside the
 * title. Its cards come from cardAdapter unless a bind swaps in adapter (cardCount 1).
 */
public final class HorizontalCardsView extends LinearLayout {
    public final TextView titleView;
    public final TextView shuffleButton;
    public final TextView moreButton;
    public final RecyclerView recyclerView;
    public final AppendableListAdapter cardAdapter = new AppendableListAdapter();
    public PlaylistAdapter adapter;
    public int cardCount;
    public Object presenter;

    public HorizontalCardsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        this.titleView = new TextView(context);
        header.addView(this.titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        this.shuffleButton = new TextView(context);
        this.shuffleButton.setText(R.string.cards_shuffle);
        header.addView(this.shuffleButton);
        this.moreButton = new TextView(context);
        this.moreButton.setText(R.string.cards_more);
        header.addView(this.moreButton);
        addView(header);
        this.recyclerView = new RecyclerView(context);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        this.recyclerView.setAdapter(this.cardAdapter);
        addView(this.recyclerView);
    }
}
