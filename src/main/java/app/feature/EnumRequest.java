/*
 * Concrete request built from a duration and options, which go on through BaseRequest to
 * RequestHolder.
 */
package app.feature;

import dl.RequestOptions;

public final class EnumRequest extends BaseRequest {
    @SuppressWarnings("WeakerAccess")
    public EnumRequest(int dur_, RequestOptions type_,
                       Enum t) {
        super(dur_, type_);
    }
}
