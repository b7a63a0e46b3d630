package app.player.speed;

/**
 * The app's one link to the player service: the controller of the running player, or null while
 * no player is connected.
 */
public final class PlayerConnection {
    private static final PlayerConnection INSTANCE = new PlayerConnection();

    public Object playerConnector;

    public static PlayerConnection getInstance() {
        return INSTANCE;
    }
}
