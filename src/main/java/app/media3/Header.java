/*
 * Immutable pair holding one header name and its value.
 */
package app.media3;

public final class Header {
   public final String name;
   public final String value;

   public Header(String name, String value) {
      this.name = name;
      this.value = value;
   }
}
