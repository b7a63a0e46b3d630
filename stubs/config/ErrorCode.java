package config;

/**
 * Stand-in for Firebase Remote Config's update error codes (Firebase is not served here): why a
 * realtime config update was not delivered.
 */
public enum ErrorCode {
    CONFIG_UPDATE_NOT_FETCHED,
    CONFIG_UPDATE_UNAVAILABLE,
    CONFIG_UPDATE_MESSAGE_INVALID
}
