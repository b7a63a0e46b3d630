package messages;

/**
 * A message handed to a callback, which returns it as it is.
 */
public class Envelope {
}
