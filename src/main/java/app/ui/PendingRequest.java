package app.ui;

import java.util.HashMap;

import request.RequestCallback;

/**
 * Mutable request description. Paging starts at 1.
 */
public final class PendingRequest {
    public HashMap params;
    public int page = 1;
    public RequestCallback callback;
    public String title;
    public String url;

    public PendingRequest() {
    }
}
