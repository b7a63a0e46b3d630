/*
 * Immutable record of four nullable values set once by the constructor and never changed. Boolean,
 * String and Long are themselves immutable, so equals, hashCode and toString give the same answer
 * for an instance for its whole life. Equality compares all four fields by value, and the hash
 * folds them in the same order.
 */
package app.feed;

import crypt.StringCipher;

public final class Preference2 {
   public final Boolean enabled;
   public final String name;
   public final Long count;
   public final String value;

   /**
    * Stores the arguments as given; any of them may be null, and nothing is validated.
    */
   public Preference2(Boolean enabled, String name, Long count, String value) {
      this.enabled = enabled;
      this.name = name;
      this.count = count;
      this.value = value;
   }

   /**
    * Boxed values are compared with equals rather than ==, so two distinct Long objects both
    * holding 1000 still match.
    */
   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof Preference2)) {
         return false;
      } else {
         Preference2 preference2 = (Preference2) object;
         if (this.enabled != null) {
            if (!this.enabled.equals(preference2.enabled)) {
               return false;
            }
         } else if (preference2.enabled != null) {
            return false;
         }

         if (this.name != null) {
            if (!this.name.equals(preference2.name)) {
               return false;
            }
         } else if (preference2.name != null) {
            return false;
         }

         if (this.count != null) {
            if (!this.count.equals(preference2.count)) {
               return false;
            }
         } else if (preference2.count != null) {
            return false;
         }

         if (this.value != null) {
            return this.value.equals(preference2.value);
         }

         return preference2.value == null;
      }
   }

   /**
    * With all four fields null the terms give 102, 6061, 357642, then 21100921.
    */
   @Override
   public final int hashCode() {
      int result = 1;
      Boolean enabled = this.enabled;
      result = result * 59 + (enabled == null ? 43 : enabled.hashCode());
      String name = this.name;
      result = result * 59 + (name == null ? 43 : name.hashCode());
      Long count = this.count;
      result = result * 59 + (count == null ? 43 : count.hashCode());
      String value = this.value;
      return result * 59 + (value == null ? 43 : value.hashCode());
   }

   /**
    * Prints each field after a label decoded from the shared StringCipher table; null fields print
    * as null.
    */
   @Override
   public final String toString() {
      String[] table = StringCipher.table;
      return StringCipher.decode(-2761798593219700L, table) + this.enabled + StringCipher.decode(-2761918852303988L, table) + this.name
            + StringCipher.decode(-2761983276813428L, table) + this.count + StringCipher.decode(-2762047701322868L, table) + this.value
            + StringCipher.decode(-2762082061061236L, table);
   }
}
