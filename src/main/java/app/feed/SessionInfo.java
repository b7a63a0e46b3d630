/*
 * Mutable pair of a label string and a TextFlag payload, compared and hashed by value. Session
 * builds one from its raw JSON and compares sessions through it.
 */
package app.feed;

import crypt.StringCipher;

public final class SessionInfo {
   public String label;
   public TextFlag payload;

   /**
    * Label first, then payload; a null on either side matches only a null on the other.
    */
   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof SessionInfo)) {
         return false;
      } else {
         SessionInfo sessionInfo = (SessionInfo) object;
         if (this.label != null) {
            if (!this.label.equals(sessionInfo.label)) {
               return false;
            }
         } else if (sessionInfo.label != null) {
            return false;
         }

         if (this.payload != null) {
            return this.payload.equals(sessionInfo.payload);
         }

         return sessionInfo.payload == null;
      }
   }

   /**
    * With both fields null the three terms give 102, 6061, then 357642.
    */
   @Override
   public final int hashCode() {
      int result = 1;
      String label = this.label;
      result = result * 59 + (label == null ? 43 : label.hashCode());
      // always-null part hashes as null
      result = result * 59 + 43;
      TextFlag payload = this.payload;
      return result * 59 + (payload == null ? 43 : payload.hashCode());
   }

   /**
    * The literal null between label and payload matches the constant hash term.
    */
   @Override
   public final String toString() {
      String[] table = StringCipher.table;
      return StringCipher.decode(-2756245200505972L, table) + this.label + StringCipher.decode(-2756352574688372L, table) + (String) null
            + StringCipher.decode(-2756399819328628L, table) + this.payload + StringCipher.decode(-2756494308609140L, table);
   }
}
