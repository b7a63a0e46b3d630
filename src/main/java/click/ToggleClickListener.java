package click;

import android.view.View;
import android.widget.CheckBox;

import app.ui3.AppState;

/**
 * Click listener of a settings row that flips the row's checkbox. Kind 5 is the theme section's
 * second row: its checkbox follows {@link AppState#amoledTheme}, which the flip sets too.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object row;
    public final Object target;

    public ToggleClickListener(int kind, Object row, Object target) {
        this.kind = kind;
        this.row = row;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        CheckBox checkBox = (CheckBox) target;
        checkBox.setChecked(AppState.amoledTheme = !checkBox.isChecked());
    }
}
