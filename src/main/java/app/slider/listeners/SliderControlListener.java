/*
 * Moves the slider when a control is clicked, using the mode given at construction. Mode 0 goes to
 * the next page. Mode 1 depends on prevButtonMode: 2 uses the computed target, 1 steps back one
 * page, and any other value does nothing. Any other mode uses the computed target.
 */
package app.slider.listeners;

import android.view.View;

public final class SliderControlListener implements View.OnClickListener {
    public final int mode;
    public final SliderView slider;

    public SliderControlListener(SliderView slider, int mode) {
        this.mode = mode;
        this.slider = slider;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                slider.setCurrentPage(slider.pager.currentPage + 1);
                break;
            case 1:
                if (slider.prevButtonMode == 2) {
                    slider.setCurrentPage(slider.computeTargetPage());
                }
                else if (slider.prevButtonMode == 1) {
                    slider.setCurrentPage(slider.pager.currentPage - 1);
                }
                break;
            default:
                slider.setCurrentPage(slider.computeTargetPage());
        }
    }
}
