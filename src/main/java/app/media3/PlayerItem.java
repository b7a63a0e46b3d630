package app.media3;

/**
 * A service that NParamDecryptor looks up by type in the service registry before it evaluates a
 * player script; it calls none of its members.
 */
public final class PlayerItem {
}
