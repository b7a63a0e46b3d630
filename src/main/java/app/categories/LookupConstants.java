/*
 * Holds INVALID_INDEX, fixed at 0, and on class initialization calls StringDecoder.decode sixteen
 * times with fixed arguments, discarding every result.
 */
package app.categories;

import strings.StringDecoder;

public abstract class LookupConstants {

  public static final int INVALID_INDEX;

  static {
    INVALID_INDEX = 0;
    // The returned strings are not stored anywhere, so these calls matter only for whatever
    // StringDecoder.decode does internally; none of this class's fields depend on them.
    StringDecoder.decode(-331637377666164L);
    StringDecoder.decode(-331701802175604L);
    StringDecoder.decode(-331740456881268L);
    StringDecoder.decode(-331800586423412L);
    StringDecoder.decode(-331865010932852L);
    StringDecoder.decode(-331942320344180L);
    StringDecoder.decode(-332023924722804L);
    StringDecoder.decode(-332092644199540L);
    StringDecoder.decode(-332148478774388L);
    StringDecoder.decode(-332208608316532L);
    StringDecoder.decode(-332294507662452L);
    StringDecoder.decode(-332350342237300L);
    StringDecoder.decode(-332414766746740L);
    StringDecoder.decode(-332470601321588L);
    StringDecoder.decode(-332517845961844L);
    StringDecoder.decode(-332543615765620L);
  }
}
