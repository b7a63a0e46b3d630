package app.ui3;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class SafeLinearLayoutManager extends LinearLayoutManager {

    public SafeLinearLayoutManager(int i) {
        super(i);
    }

    /**
     * Any exception thrown during layout is swallowed, so that pass is skipped and the app keeps
     * running.
     */
    @Override
    public final void k0(androidx.recyclerview.widget.e_2 recycler, s2.g1_2 state) {
        try {
            super.k0(recycler, state);
        } catch (Exception e) {
            // Layout failures are ignored.
        }
    }
}
