package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A clicked link opens in the viewer, a timestamped one too when no service claims it. */
@RunWith(RobolectricTestRunner.class)
public class LinkClickSpanTest {

    @Test
    public void aTimestampedLinkThatNoServiceClaimsOpensInTheViewer() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://example.com/watch?v=abc&t=42";
        new LinkClickSpan(app, url).onClick(null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
    }
}
