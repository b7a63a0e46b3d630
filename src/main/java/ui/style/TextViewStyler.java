/*
 * When applied to a TextView, runs the shared ViewHelper initializer on it, sets a
 * GradientBackground built from the stored context and value, and sets the text colour to
 * colorLight.
 */
package ui.style;

import android.content.Context;
import android.widget.TextView;

import function.Consumer2;

import widget.GradientBackground;
import widget.ViewHelper;

public final class TextViewStyler implements Consumer2<TextView> {
    public final Context context;
    public final int value;
    public final int colorLight;

    public TextViewStyler(int value, Context context, int colorLight) {
        this.context = context;
        this.value = value;
        this.colorLight = colorLight;
    }

    @Override
    public void accept(TextView view) {
        final Context context = this.context;

        ViewHelper.initializer.accept(view);
        view.setBackground(new GradientBackground(context, value));

        view.setTextColor(colorLight);
    }
}
