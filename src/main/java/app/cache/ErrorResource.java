/*
 * Subclass of BaseRequestObservable that adds no state or behavior of its own.
 */
package app.cache;

import app.extractor.BaseRequestObservable;

public final class ErrorResource extends BaseRequestObservable {
}
