/*
 * Holds one application-wide name string, which StringDecoder produces once when the class loads.
 */
package app.jsbridge;

import strings.StringDecoder;

public abstract class AppConstants {
  public static final String name =
    StringDecoder.decode(-2596588381211764L, StringDecoder.table);
}
