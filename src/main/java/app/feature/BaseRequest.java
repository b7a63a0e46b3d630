/*
 * Abstract base for request types; it passes a duration and request options straight to
 * RequestHolder and adds nothing else.
 */
package app.feature;

import dl.RequestHolder;
import dl.RequestOptions;

public abstract class BaseRequest extends RequestHolder {
    @SuppressWarnings("WeakerAccess")
    public BaseRequest(int dur_, RequestOptions ops_) {
        super(dur_, ops_);
    }
}
