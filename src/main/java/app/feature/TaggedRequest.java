/*
 * Filterable request with no filter, whose tag is the caller's own string rather than a decoded
 * one.
 */
package app.feature;

import dl.RequestOptions;

public final class TaggedRequest extends FilterableRequest {
    @SuppressWarnings("WeakerAccess")
    public TaggedRequest(int duration_, RequestOptions type_,
                         String tag_) {
        super(duration_, type_);
        filter = null;
        tag = tag_;
    }
}
