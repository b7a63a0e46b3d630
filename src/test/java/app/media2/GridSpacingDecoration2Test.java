package app.media2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.support.ViewUtils;

/** The gaps of the three-column format grid: headers get a bottom gap, cells split the gap by column. */
@RunWith(RobolectricTestRunner.class)
public class GridSpacingDecoration2Test {
    @Test
    public void cellsShareTheGapByColumn() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        GridLayoutManager layout = new GridLayoutManager(context, 3);
        // Row 0 is a header over the whole row, then the cells.
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 3 : 1;
            }
        });
        list.setLayoutManager(layout);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemViewType(int position) {
                return position == 0 ? 0 : 1;
            }

            @Override
            public int getItemCount() {
                return 4;
            }
        });
        GridSpacingDecoration2 decoration = new GridSpacingDecoration2(context, layout.getSpanSizeLookup());
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);

        int gap = ViewUtils.dpToPx(12, context);
        Rect header = new Rect();
        decoration.getItemOffsets(header, list.getChildAt(0), list, new RecyclerView.State());
        assertEquals(new Rect(0, 0, 0, ViewUtils.dpToPx(8, context)), header);
        Rect middle = new Rect();
        decoration.getItemOffsets(middle, list.getChildAt(2), list, new RecyclerView.State());
        assertEquals(new Rect(gap / 3, 0, gap - 2 * gap / 3, gap), middle);
        Rect last = new Rect();
        decoration.getItemOffsets(last, list.getChildAt(3), list, new RecyclerView.State());
        assertEquals(new Rect(2 * gap / 3, 0, 0, gap), last);
    }
}
