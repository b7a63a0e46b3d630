package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static strings.StringDecoder.decode;
import static strings.StringDecoder.keys;

import android.content.Context;

import androidx.preference.PreferenceManager;

import app.ui3.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The large-screen setting, as the settings screen stores it in the default preferences, reaches
 * DeviceTypes through the application's preferences and overrides the screen size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class DeviceTypesTest {

    private static void storeLayoutSetting(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(decode(-2179667315854452L, keys), value).commit();
    }

    @Test
    public void theStoredSettingForcesEitherLayoutOnANormalScreen() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(DeviceTypes.isLargeScreen(context));

        storeLayoutSetting(context, decode(-2179740330298484L, keys));
        assertTrue(DeviceTypes.isLargeScreen(context));

        storeLayoutSetting(context, decode(-2179826229644404L, keys));
        assertFalse(DeviceTypes.isLargeScreen(context));
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void anyOtherValueFollowsTheScreenSize() {
        Context context = RuntimeEnvironment.getApplication();
        storeLayoutSetting(context, "other");
        assertTrue(DeviceTypes.isLargeScreen(context));
    }
}
