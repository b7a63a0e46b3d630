/*
 * Holds one shared character array, ALPHABET, filled once at class load from a decoded table
 * entry.
 */
package app.media3;

import strings.StringDecoder;

public abstract class CharAlphabet {
   public static final char[] ALPHABET;

   static {
      String[] table = StringDecoder.table;
      ALPHABET = StringDecoder.decode(-540926839032948L, table).toCharArray();
      StringDecoder.decode(-540999853476980L, table).toCharArray();
   }
}
