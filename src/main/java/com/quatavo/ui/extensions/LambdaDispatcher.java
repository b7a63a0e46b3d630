/*
 * No-argument function that performs one of three detach actions on the two objects it holds.
 * Selector 0 removes a LifecycleEventForwarder from a Lifecycle, selector 1 unregisters a
 * page-change callback from a ViewPager2, and every other selector unregisters a page-idling
 * callback.
 */
package com.quatavo.ui.extensions;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.Lifecycle;

public final class LambdaDispatcher implements Function0 {
    public final int selector;
    public final Object first;
    public final Object second;

    public LambdaDispatcher(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // The casts depend on the selector, so an object pair that does not match its selector
        // fails with ClassCastException only when invoke runs.
        switch (this.selector) {
            case 0:
                return LifecycleExtKt$events$1.removeObserver((Lifecycle) this.first, (LifecycleEventForwarder) this.second);
            case 1:
                return ViewPager2ExtKt$pageChanges$1.unregisterCallback((ViewPager2) this.first, (ViewPager2ExtKt$pageChanges$1$callback$1) this.second);
            default:
                return ViewPager2ExtKt$pageIdlings$1.unregisterCallback((ViewPager2) this.first, (ViewPager2ExtKt$pageIdlings$1$callback$1) this.second);
        }
    }
}
