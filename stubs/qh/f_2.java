package qh;

/**
 * Stand-in for Firebase's heartbeat kinds (Firebase is not served here): NONE sends no heartbeat.
 */
public enum f_2 {
    NONE(0);

    private final int code;

    f_2(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
