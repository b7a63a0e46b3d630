package mediasource;

/**
 * The data source a {@link app.playable.Playable} is played from; a playable holds it and hands it on.
 */
public class Item {
}
