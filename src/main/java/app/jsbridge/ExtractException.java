/*
 * An IOException that can carry an ErrorResponse and an integer error code, both set through
 * constructors or setters. The code defaults to 0, and markUnrecoverable sets it to 100.
 */
package app.jsbridge;

import java.io.IOException;

import app.media3.ErrorResponse;

public class ExtractException extends IOException {
  private static final long serialVersionUID = -1903728252400571709L;
  private ErrorResponse extractInfo;
  /**
   * Stays 0 unless a constructor taking errorCode, or markUnrecoverable, sets it.
   */
  private int errCode = 0;

  public final int getErrorCode() {
    return errCode;
  }

  public ExtractException(String message) {
    super(message);
  }

  /**
   * Overwrites any code given to a constructor with 100.
   */
  public final void markUnrecoverable() {
    errCode = 100;
  }

  public final ErrorResponse getExtractInfo() {
    return extractInfo;
  }

  public final void setExtractInfo(ErrorResponse error) {
    extractInfo = error;
  }

  public ExtractException(String message, ErrorResponse error) {
    this(message);
    extractInfo = error;
  }

  /**
   * Chains to the message-only constructor first, then stores the error and the code, so no cause
   * is attached.
   */
  public ExtractException(String message, ErrorResponse error, int errorCode) {
    this(message);
    extractInfo = error;
    errCode = errorCode;
  }

  public ExtractException(String message, Throwable cause) {
    super(message, cause);
  }

  public ExtractException(String message, Exception cause, ErrorResponse error) {
    this(message, cause);
    extractInfo = error;
  }

  public ExtractException(String message, Throwable cause, ErrorResponse error, int errorCode) {
    this(message, cause);
    extractInfo = error;
    errCode = errorCode;
  }
}
