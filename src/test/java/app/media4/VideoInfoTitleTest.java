package app.media4;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.media3.AppConstants;
import app.ui3.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import strings.StringPool;

/** A title shows cut to 50 characters unless the full-title setting is on. */
@RunWith(RobolectricTestRunner.class)
public class VideoInfoTitleTest {

    private static final String TITLE = "0123456789012345678901234567890123456789012345678901234567890";

    @Test
    public void aLongTitleIsCutUnlessTheFullTitleSettingIsOn() {
        Context context = RuntimeEnvironment.getApplication();
        AppContext.context = context;
        VideoInfo info = new VideoInfo();
        info.title = TITLE;

        assertEquals(TITLE.substring(0, 50), info.getDisplayTitle());

        context.getSharedPreferences(StringPool.decode(-398840730946676L, StringPool.TABLE), 0).edit()
                .putBoolean(AppConstants.KEY_FULL_TITLE, true).commit();
        assertEquals(TITLE, info.getDisplayTitle());
    }
}
