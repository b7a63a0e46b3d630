package request;

/**
 * The header of a cached response, the key that its disk cache files it under.
 */
public class Header {
}
