package app.ui3;

public final class Constants {
    /** The log tag that the screens' tasks read before they log. */
    public static final String TAG = AppContext.TAG;
}
