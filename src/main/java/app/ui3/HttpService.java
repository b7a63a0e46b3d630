/*
 * Marker interface with no methods, implemented by the HTTP network client.
 */
package app.ui3;

public interface HttpService {
}
