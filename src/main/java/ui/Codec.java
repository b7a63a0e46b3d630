package ui;

/**
 * What a FileStore turns its data into and back with; the stores' factory holds the app's
 * network client (app.ui3.NetworkClient) as its codec.
 */
public interface Codec {
}
