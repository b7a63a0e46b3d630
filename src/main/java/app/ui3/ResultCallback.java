package app.ui3;

/**
 * Single-method callback that receives one string result.
 */
public interface ResultCallback {
    public void onResult(String str);
}
