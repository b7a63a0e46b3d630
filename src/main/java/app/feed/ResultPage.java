package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class ResultPage {
    public final List<ItemWrapper> items;

    // the first argument is accepted but not kept
    public ResultPage(ArrayList list, List<ItemWrapper> items) {
        // The list reference is kept as given, so later changes by the caller show through.
        this.items = items;
    }
}
