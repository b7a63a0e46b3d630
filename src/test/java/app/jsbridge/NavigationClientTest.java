package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static strings.StringDecoder.decode;
import static strings.StringDecoder.table;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui3.AppContext;

/**
 * The web page's navigation client lets a page with a certificate error load only where the app's
 * setting allows it; otherwise the load is cancelled, as the WebView does by default.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationClientTest {

    /** Records which answer the client gave. */
    static final class Answer extends SslErrorHandler {
        String given;

        @Override
        public void proceed() {
            given = "proceed";
        }

        @Override
        public void cancel() {
            given = "cancel";
        }
    }

    private String answerWith(boolean allowed) {
        AppContext.context = RuntimeEnvironment.getApplication();
        StorageHelper.getAppPrefs().edit().putBoolean(decode(-2364307959909492L, table), allowed).commit();
        Answer answer = new Answer();
        new NavigationClient().onReceivedSslError(new WebView(RuntimeEnvironment.getApplication()), answer, null);
        return answer.given;
    }

    @Test
    public void certificateErrorsPassOnlyWhereTheSettingAllows() {
        assertEquals("cancel", answerWith(false));
        assertEquals("proceed", answerWith(true));
    }
}
