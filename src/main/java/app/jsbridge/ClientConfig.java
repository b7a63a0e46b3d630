/*
 * Builds the one shared ClientConfig when the class loads. It holds an app name, a user agent
 * taken from AppConfig and extended with a random suffix when AppConfig.isFeatureTwo is true, and
 * one OkHttpClient. The final user agent is also published in the static userAgentMap under a
 * decoded key.
 */
package app.jsbridge;

import java.util.HashMap;
import java.util.Random;

import okhttp3.OkHttpClient;

import app.text.MediaUtils;
import app.util.AppConfig;
import strings.StringDecoder;

public final class ClientConfig {
    public static HashMap userAgentMap;
    public static final ClientConfig INSTANCE;
    public OkHttpClient httpClient;
    public String appName;
    public String userAgent;

    public ClientConfig() {
    }

    static {
        userAgentMap = new HashMap();
        ClientConfig config = new ClientConfig();
        final String[] table = StringDecoder.table;
        config.appName = StringDecoder.decode(-2694139973405812L, table);
        config.userAgent = AppConfig.getTertiaryString();
        Random random = new Random();
        StringBuilder builder = new StringBuilder(10);
        // Appends the numeric codes of ten random lowercase letters
        for (int i = 0; i < 10; i++) {
            // nextFloat is in [0,1), so each value lies between 97 and 122; it is appended as an
            // int, so 0.5f gives 110, and the suffix is 20 to 30 digits long.
            builder.append((int) ((random.nextFloat() * 26.0f) + 97.0f));
        }
        String randomSuffix = builder.toString();
        if (AppConfig.isFeatureTwo()) {
            config.userAgent = MediaUtils.appendTwo(new StringBuilder(), config.userAgent, randomSuffix);
        }
        if (ClientConfig.userAgentMap == null) {
            ClientConfig.userAgentMap = new HashMap();
        }
        ClientConfig.userAgentMap.put(StringDecoder.decode(-2694144268373108L, table), config.userAgent);
        config.httpClient = new OkHttpClient();
        INSTANCE = config;
    }
}
