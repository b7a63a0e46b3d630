package streams;

/**
 * One item of a playlist, found by the address of its stream.
 */
public interface StreamInfo {

    String getUrl();
}
