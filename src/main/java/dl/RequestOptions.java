package dl;

/**
 * Options a search filter request is built with.
 */
public class RequestOptions {
}
