package bindings;

import android.view.View;

/**
 * The views of a list screen's filter row (a labelled switch in its container) and sort row (icon
 * and label in their container), as the screen finds them when it inflates its layout.
 */
public final class FilterViewHolder {
    public final int kind;
    public View filterContainer;
    public View filterLabel;
    public View filterSwitch;
    public View sortContainer;
    public View sortIcon;
    public View sortLabel;

    public FilterViewHolder(int kind) {
        this.kind = kind;
    }
}
