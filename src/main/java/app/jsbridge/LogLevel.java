package app.jsbridge;

/**
 * How serious a logged message is.
 */
public enum LogLevel {
    INFO, WARN, ERROR
}
