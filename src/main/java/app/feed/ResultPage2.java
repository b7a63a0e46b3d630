/*
 * Mutable pair of a raw list of entries and a Session, compared and hashed by value. Comparing or
 * hashing a ResultPage2 calls Session.equals or Session.hashCode, which can parse that session's
 * raw JSON as a side effect.
 */
package app.feed;

import crypt.StringCipher;
import java.util.List;

public final class ResultPage2 {
   /**
    * Raw List; equality is List.equals, so the same elements in a different order make two pages
    * unequal.
    */
   public List entries;
   public Session session;

   /**
    * Keeps the caller's list reference, so later changes to that list show through this page.
    */
   public ResultPage2(List entries, Session session) {
      this.entries = entries;
      this.session = session;
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof ResultPage2)) {
         return false;
      } else {
         ResultPage2 resultPage2 = (ResultPage2) object;
         if (this.entries != null) {
            if (!this.entries.equals(resultPage2.entries)) {
               return false;
            }
         } else if (resultPage2.entries != null) {
            return false;
         }

         if (this.session != null) {
            return this.session.equals(resultPage2.session);
         }

         return resultPage2.session == null;
      }
   }

   /**
    * With both fields null the terms give 102, then 6061.
    */
   @Override
   public final int hashCode() {
      int result = 1;
      List entries = this.entries;
      result = result * 59 + (entries == null ? 43 : entries.hashCode());
      Session session = this.session;
      return result * 59 + (session == null ? 43 : session.hashCode());
   }

   @Override
   public final String toString() {
      String[] table = StringCipher.table;
      return StringCipher.decode(-2757928827686004L, table) + this.entries + StringCipher.decode(-2758001842130036L, table) + this.session
            + StringCipher.decode(-2758070561606772L, table);
   }

   /**
    * Leaves both fields null for direct assignment.
    */
   public ResultPage2() {
   }
}
