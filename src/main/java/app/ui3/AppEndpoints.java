/*
 * Supplies two endpoint strings through the app container's search settings. Each getter fetches
 * the AppContainer instance and creates the search use case's settings helper if it is still null.
 * It then touches one side of those settings and returns a fixed decoded string, so the result
 * does not depend on the settings. The static block decodes a series of strings when the class
 * first loads and discards every result.
 */
package app.ui3;

import strings.StringDecoder;

public abstract class AppEndpoints {
    public static final int FLAG_NONE = 0;

    static {
        StringDecoder.decodeDefault(-1698686813277300L);
        StringDecoder.decodeDefault(-1699034705628276L);
        StringDecoder.decodeDefault(-1699313878502516L);
        StringDecoder.decodeDefault(-1699348238240884L);
        StringDecoder.decodeDefault(-1699382597979252L);
        StringDecoder.decodeDefault(-1699429842619508L);
        StringDecoder.decodeDefault(-1699472792292468L);
        StringDecoder.decodeDefault(-1699545806736500L);
        StringDecoder.decodeDefault(-1699610231245940L);
        StringDecoder.decodeDefault(-1699644590984308L);
        StringDecoder.decodeDefault(-1699687540657268L);
        StringDecoder.decodeDefault(-1699747670199412L);
        StringDecoder.decodeDefault(-1699816389676148L);
        StringDecoder.decodeDefault(-1699893699087476L);
        StringDecoder.decodeDefault(-1699966713531508L);
        StringDecoder.decodeDefault(-1700056907844724L);
        StringDecoder.decodeDefault(-1700065497779316L);
        StringDecoder.decodeDefault(-1700074087713908L);
        StringDecoder.decodeDefault(-1700267361242228L);
        StringDecoder.decodeDefault(-1700293131046004L);
    }

    public static final String getPrimaryEndpoint() {
        AppContainer car = AppContainer.getInstance();
        car.getClass();
        SettingsHolder2 holder = car.searchWebUseCase;
        // The first getter call on a holder installs a MediaStreamHelper built with 14. Later
        // calls on the same holder, from either getter, reuse it.
        if (holder.settings == null) {
            holder.settings = new MediaStreamHelper(14);
        }
        ((SettingsHolder2) holder.settings.source).settings.getClass();
        String[] keys = StringDecoder.keys;
        return StringDecoder.decode(-1884401199156340L, keys);
    }

    /**
     * Takes the same steps as getPrimaryEndpoint, but it touches the helper's target settings
     * instead of its source and returns a different decoded string.
     */
    public static final String getSecondaryEndpoint() {
        AppContainer car = AppContainer.getInstance();
        car.getClass();
        SettingsHolder2 holder = car.searchWebUseCase;
        if (holder.settings == null) {
            holder.settings = new MediaStreamHelper(14);
        }
        ((SettingsHolder2) holder.settings.target).settings.getClass();
        String[] keys = StringDecoder.keys;
        return StringDecoder.decode(-1884860760657012L, keys);
    }
}
