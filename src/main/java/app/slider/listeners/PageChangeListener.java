/*
 * Copies pager scroll and selection events into the slider's position fields, then asks the slider
 * to refresh its selection, indicator and controls.
 */
package app.slider.listeners;

import app.pager.PageScrollListener;

public final class PageChangeListener implements PageScrollListener {
    public final SliderView slider;

    public PageChangeListener(SliderView slider) {
        this.slider = slider;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float offsetSum = position + positionOffset;
        // Example: position 2 and offset 0.4 give a sum of 2.4, so scrollPosition becomes 2 and
        // scrollOffset becomes 0.4.
        slider.scrollPosition = (int) Math.floor(offsetSum);
        // fractional part of the scroll position, kept in [0, 1)
        slider.scrollOffset = (offsetSum % 1 + 1) % 1;

        // While updates are paused, only the position fields change.
        if (slider.isUpdatePaused()) {
            return;
        }
        // The selection is refreshed only when the scroll is within 0.1 of a page boundary.
        if (Math.abs(positionOffset) < 0.1f) {
            slider.refreshSelection();
        }
        slider.updateIndicatorPosition();
        slider.updateControls();
    }

    @Override
    public final void onPageSelected(int integer) {
        // The position is stored before the slider is notified, so its handlers read the new page.
        slider.scrollPosition = integer;
        slider.onSelectedPageChanged();
        slider.refreshSelection();
    }

    @Override
    public final void onPageScrollStateChanged(int integer) {
    }
}
