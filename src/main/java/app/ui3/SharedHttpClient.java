/*
 * A single shared OkHttpClient instance, created when the class loads.
 */
package app.ui3;

import okhttp3.OkHttpClient;

public final class SharedHttpClient extends OkHttpClient {
    public static final SharedHttpClient INSTANCE = new SharedHttpClient();
}
