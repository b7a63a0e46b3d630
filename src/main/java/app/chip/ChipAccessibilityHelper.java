/*
 * Exposes a Chip to accessibility services as up to two virtual items: id 0 for the chip body and
 * id 1 for a second item that exists only while chip.c() is true. Method c lists the ids, g
 * describes the chip node, h fills in each virtual item, f performs actions and i records focus
 * changes. The last two write back into the chip, by clicking it or by storing focus in chip.t.
 */
package app.chip;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import c1.b_2;

import com.google.android.material.R$string;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import u0.i_2;

import app.chip.d_2;

public final class ChipAccessibilityHelper extends b_2 {

    public final Chip chip;

    /**
     * The first chip is the one read and changed here; host is passed only to the superclass.
     */
    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override // c1.b_2
    public final void c(ArrayList virtualViewIds) {
        virtualViewIds.add(0);
        int chipValue = Chip.B;
        // Id 0 is always listed, so the list is never empty; id 1 is added only while chip.c()
        // returns true.
        if (this.chip.c()) {
            virtualViewIds.add(1);
        }
    }

    @Override // c1.b_2
    public final boolean f(int virtualViewId, int action, Bundle bundle) {
        // Only action 16 has an effect: id 0 returns what performClick reports, id 1 just plays
        // sound effect 0 and still returns false, and every other id or action returns false.
        if (action == 16) {
            Chip chip = this.chip;
            if (virtualViewId == 0) {
                return chip.performClick();
            }
            if (virtualViewId == 1) {
                chip.playSoundEffect(0);
            }
        }
        return false;
    }

    @Override // c1.b_2
    public final void g(i_2 info) {
        Chip chip = this.chip;
        d_2 chipModel = chip.l;
        // A null chip model l means not checkable; otherwise its X flag decides.
        boolean checkable = chipModel != null && chipModel.X;
        info.a.setCheckable(checkable);
        boolean clickable = chip.isClickable();
        info.a.setClickable(clickable);
        info.j(chip.getAccessibilityClassName());
        CharSequence text = chip.getText();
        // From API 23 the text goes through info.s, on older versions through info.l.
        if (Build.VERSION.SDK_INT >= 23) {
            info.s(text);
            return;
        }
        info.l(text);
    }

    @Override // c1.b_2
    public final void h(int virtualViewId, i_2 info) {
        AccessibilityNodeInfo accessibilityNodeInfo = info.a;
        // Every id except 1, id 0 included, gets empty text and the fixed bounds Chip.C.
        if (virtualViewId != 1) {
            info.l("");
            accessibilityNodeInfo.setBoundsInParent(Chip.C);
            return;
        }
        Chip chip = this.chip;
        CharSequence text = chip.getText();
        // The chip text fills the close-icon description string, an empty string standing in when
        // the text is null or empty; the result is trimmed so no edge spaces remain.
        info.l(chip.getContext().getString(R$string.mtrl_chip_close_icon_content_description, !TextUtils.isEmpty(text) ? text : "").trim());
        RectF rectF = chip.z;
        // chip.z is cleared before chip.c() runs, and its edges are copied only after that call.
        rectF.setEmpty();
        chip.c();
        Rect rect = chip.y;
        // Each float edge is cast to int, which truncates toward zero, so a left edge of 10.7
        // becomes 10.
        rect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        accessibilityNodeInfo.setBoundsInParent(rect);
        info.b(u0.d_2.g);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }

    @Override // c1.b_2
    public final void i(int virtualViewId, boolean hasFocus) {
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            // Focus for id 1 is stored in chip.t and the drawable state is refreshed at once so
            // drawables can reflect it; focus changes on other ids are ignored.
            chip.t = hasFocus;
            chip.refreshDrawableState();
        }
    }
}
