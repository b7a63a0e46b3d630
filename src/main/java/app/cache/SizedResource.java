/*
 * Request observable that carries one int size, fixed when it is constructed.
 */
package app.cache;

import app.extractor.BaseRequestObservable;

public final class SizedResource extends BaseRequestObservable {
    public final int size;

    public SizedResource(int i) {
        this.size = i;
    }
}
