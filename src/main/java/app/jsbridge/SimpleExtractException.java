/*
 * An ExtractException with only message and message-plus-cause constructors, so its error code and
 * ErrorResponse keep their defaults.
 */
package app.jsbridge;

public class SimpleExtractException extends ExtractException {

  public SimpleExtractException(String message) {
    super(message);
  }

  public SimpleExtractException(String message, Throwable cause) {
    super(message, cause);
  }
}
