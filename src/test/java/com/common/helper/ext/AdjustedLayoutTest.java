package com.common.helper.ext;

import static org.junit.Assert.assertEquals;
import static strings.StringDecoder.decode;
import static strings.StringDecoder.table;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.jsbridge.StorageHelper;
import app.ui3.AppContext;

/**
 * The scrolling panel is at most 80% of the screen's height, or the whole height where the app's
 * setting asks for it, however tall its content is.
 */
@RunWith(RobolectricTestRunner.class)
public class AdjustedLayoutTest {

    private int measuredHeight(boolean fullHeight) {
        Context context = RuntimeEnvironment.getApplication();
        AppContext.context = context;
        StorageHelper.getAppPrefs().edit().putBoolean(decode(-2363753909128308L, table), fullHeight).commit();
        AdjustedLayout layout = new AdjustedLayout(context, null);
        View content = new View(context);
        content.setMinimumHeight(100_000);
        layout.addView(content);
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return layout.getMeasuredHeight();
    }

    @Test
    public void tallContentIsCappedByTheScreenHeight() {
        int screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        assertEquals((int) (screen * 0.8F), measuredHeight(false));
        assertEquals(screen, measuredHeight(true));
    }
}
