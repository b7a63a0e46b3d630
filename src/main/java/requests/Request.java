package requests;

import android.content.Context;

/**
 * A load request, with the context it is made in.
 */
public class Request {
    public final Context context;

    public Request(Context context) {
        this.context = context;
    }
}
