/*
 * RecyclerView view holder whose item view is a single TextView, kept in a field for direct
 * access.
 */
package app.ui3;

import android.widget.TextView;

public final class TextViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView textView;

    public TextViewHolder3(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
