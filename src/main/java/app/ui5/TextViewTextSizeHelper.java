/*
 * Sets the text size of an AppCompatTextView by overriding FetchException's setTextSize and
 * forwarding the unit and size to AppCompatTextView.i.
 */
package app.ui5;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewTextSizeHelper extends FetchException {
    public final AppCompatTextView mTextView;

    public TextViewTextSizeHelper(AppCompatTextView appCompatTextView) {
        super(appCompatTextView);
        this.mTextView = appCompatTextView;
    }

    @Override
    public final void setTextSize(int unit, float size) {
        AppCompatTextView.i(this.mTextView, unit, size);
    }
}
