/*
 * Mutable settings for one request, with value-style equality. equals and hashCode use the same
 * seven fields, so instances with equal fields also have equal hash codes. toString prints every
 * field.
 */
package app.media3;

import java.util.ArrayList;

import strings.StringDecoder;

public final class StreamOptions {
   public String name;
   public String type;
   public String url;
   /**
    * Starts as an empty list rather than null. equals compares it with ArrayList.equals, so both
    * the elements and their order matter.
    */
   public ArrayList headers = new ArrayList();
   public boolean followRedirects = true;
   /**
    * The most characters of the response body that are read; defaults to 1048576.
    */
   public int maxBodyLength = 1048576;
   public String body;

   @Override
   public final boolean equals(Object obj) {
      // The same reference returns true at once. Otherwise every field must match, with two nulls
      // counting as equal, and a null argument or any other type returns false.
      if (obj != this) {
         if (obj instanceof StreamOptions) {
            StreamOptions other = (StreamOptions)obj;
            if (this.name != null ? this.name.equals(other.name) : other.name == null) {
               if (this.type != null ? this.type.equals(other.type) : other.type == null) {
                  if (this.url != null ? this.url.equals(other.url) : other.url == null) {
                     if ((this.headers != null ? this.headers.equals(other.headers) : other.headers == null)
                        && this.followRedirects == other.followRedirects && this.maxBodyLength == other.maxBodyLength) {
                        if (this.body != null) {
                           return this.body.equals(other.body);
                        }
                        if (other.body == null) {
                           return true;
                        }
                     }
                  }
               }
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Standard 31-multiplier hash seeded with 31. Null fields add 0, and followRedirects adds
      // 1231 or 1237, the values Boolean.hashCode uses. Int arithmetic wraps on overflow.
      int result = 31 + (this.name == null ? 0 : this.name.hashCode());
      result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
      result = result * 31 + (this.url == null ? 0 : this.url.hashCode());
      result = result * 31 + (this.headers == null ? 0 : this.headers.hashCode());
      result = (result * 31 + (this.followRedirects ? 1231 : 1237)) * 31 + this.maxBodyLength;
      result = result * 31 + (this.body == null ? 0 : this.body.hashCode());
      return result;
   }

   /**
    * Concatenates every field, each after a decoded label. headers prints through the list's own
    * toString.
    */
   @Override
   public final String toString() {
      String[] table = StringDecoder.table;
      return StringDecoder.decode(-410883819244660L, table) + this.name + StringDecoder.decode(-410986898459764L, table) + this.type + StringDecoder.decode(-411029848132724L, table) + this.url + StringDecoder.decode(-411059912903796L, table) + this.headers + StringDecoder.decode(-411107157544052L, table) + this.followRedirects + StringDecoder.decode(-411197351857268L, table) + this.maxBodyLength + StringDecoder.decode(-411261776366708L, table) + this.body + StringDecoder.decode(-411296136105076L, table);
   }
}
