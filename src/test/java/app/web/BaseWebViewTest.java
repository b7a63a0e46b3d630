package app.web;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import strings.StringDecoder;

/**
 * The web view follows the app's dark theme setting: only the night bits of the configuration are
 * replaced.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseWebViewTest {

    @Test
    public void configurationTakesTheNightModeOfTheThemeSetting() {
        Context context = RuntimeEnvironment.getApplication();
        BaseWebView view = new BaseWebView(context) { };
        String darkTheme = StringDecoder.decode(-2884016182594676L);
        int otherBits = Configuration.UI_MODE_TYPE_NORMAL;

        Configuration configuration = new Configuration();
        configuration.uiMode = otherBits | Configuration.UI_MODE_NIGHT_YES;
        view.onConfigurationChanged(configuration);
        assertEquals(otherBits | Configuration.UI_MODE_NIGHT_NO, configuration.uiMode);

        context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean(darkTheme, true).commit();
        view.onConfigurationChanged(configuration);
        assertEquals(otherBits | Configuration.UI_MODE_NIGHT_YES, configuration.uiMode);
    }
}
