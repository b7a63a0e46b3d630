package locale;

/**
 * The holder whose clock a TimedBuffer reads.
 */
public class LocaleHolder {
}
