package app.extractor;

import okhttp3.OkHttpClient;

/**
 * The extractor that ExtractorFactory.create builds over the shared client and its config state;
 * the last one built is kept in instance.
 */
public final class BaseDialog extends YoutubeExtractor {
    public static BaseDialog instance;

    public BaseDialog(OkHttpClient okHttpClient, ConfigState configState) {
        super(okHttpClient, configState);
    }
}
