/*
 * Request that adds a type filter and a tag; the three-argument constructor fills both, and the
 * two-argument one leaves them to subclasses.
 */
package app.feature;

import com.lzy.okgo.db.TypeFilter;

import dl.RequestOptions;

import strings.StringDecoder;

public class FilterableRequest extends BaseRequest {

    public TypeFilter filter;

    public String tag;

    @SuppressWarnings("WeakerAccess")
    public FilterableRequest(int duration_, RequestOptions type_,
                             TypeFilter typeFilter) {
        super(duration_, type_);
        filter = null;
        // The tag is decoded through StringDecoder with its shared key.
        tag = StringDecoder.decodeWith(-3031956331105396L,
                StringDecoder.key);
        filter = typeFilter;
    }

    @SuppressWarnings("WeakerAccess")
    public FilterableRequest(int duration_, RequestOptions type_) {
        super(duration_, type_);
    }
}
