/*
 * Supplies span sizes for a RecyclerView grid, with the behaviour chosen by kind. Kinds 0 and 1
 * ask the owning fragment's adapter for the item's view type, so type 1 takes one span and
 * everything else takes three. Any other kind, which the PagedSource constructor sets to 2, asks
 * the source to load the position and returns its page size.
 */
package app.media2;

import androidx.recyclerview.widget.RecyclerView;

import app.core.PagedSource;
import androidx.recyclerview.widget.GridLayoutManager;
import com.common.helper.ext.BaseFragment2;
import com.common.helper.ext.SingleFragment;
import com.common.helper.ext.SingleFragmentAdt;

public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * Cast in getSpanSize to SingleFragment for kind 0, SingleFragmentAdt for kind 1 and
     * PagedSource otherwise, so the constructor's kind must match the object passed in or a
     * ClassCastException follows.
     */
    public final Object source;
    public final int kind;

    public GridSpanLookup(PagedSource pagedSource) {
        this.kind = 2;
        this.source = pagedSource;
    }

    public GridSpanLookup(BaseFragment2 baseFragment2, int i) {
        this.kind = i;
        this.source = baseFragment2;
    }

    @Override
    public final int getSpanSize(int i) {
        switch (this.kind) {
            case 0:
                RecyclerView recyclerView = ((SingleFragment) this.source).recyclerView;
                // A missing RecyclerView or adapter gives a null type, which falls into the
                // three-span case just like any type other than 1.
                Integer itemViewType = recyclerView != null && recyclerView.getAdapter() != null ? recyclerView.getAdapter().getItemViewType(i) : null;
                if (itemViewType == null || itemViewType.intValue() != 1) {
                    return 3;
                }
                return 1;
            case 1:
                RecyclerView recyclerView2 = ((SingleFragmentAdt) this.source).recyclerView;
                Integer itemViewType2 = recyclerView2 != null && recyclerView2.getAdapter() != null ? recyclerView2.getAdapter().getItemViewType(i) : null;
                if (itemViewType2 == null || itemViewType2.intValue() != 1) {
                    return 3;
                }
                return 1;
            default:
                // The page size is read before loadAt runs, so the same value comes back whether
                // loading succeeds or the position is out of range; only IndexOutOfBoundsException
                // is swallowed.
                int i2 = ((PagedSource) this.source).pageSize;
                try {
                    ((PagedSource) this.source).loadAt(i);
                    return i2;
                } catch (IndexOutOfBoundsException unused) {
                    return i2;
                }
        }
    }
}
