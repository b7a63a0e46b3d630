/*
 * RecyclerView view holder whose item view is a TextView, kept in label for binding.
 */
package app.ui3;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView label;

    public TextViewHolder2(TextView textView) {
        super(textView);
        this.label = textView;
    }
}
