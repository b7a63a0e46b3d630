/*
 * On a checked-state change, first updates the chip's group through internal listener p, then
 * forwards the event to the chip's own listener o; each step is skipped when its listener is null.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import hf.a_2;
import app.adapter.b_2;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Chip chip = this.chip;
        b_2 internalListener = chip.p;
        if (internalListener != null) {
            a_2 group = (a_2) internalListener.e;
            // Checking calls group.a(chip), unchecking calls group.d(chip, group.e); group.c()
            // runs only when that call returns true.
            if (isChecked ? group.a(chip) : group.d(chip, group.e)) {
                group.c();
            }
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.o;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
