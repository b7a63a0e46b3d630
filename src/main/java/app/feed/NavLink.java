/*
 * Mutable holder pairing a label and url with a nested Command, compared and hashed by value. Its
 * equality reaches into Command.equals and Command.hashCode, so editing the nested command changes
 * this link's hash too. Don't do that while the link sits in a hash-based collection.
 */
package app.feed;

import crypt.StringCipher;

public final class NavLink {
   public String label;
   public Command command;
   public String url;

   /**
    * A null field equals only a null field; the command comparison is deep, field by field,
    * through Command.equals.
    */
   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof NavLink)) {
         return false;
      } else {
         NavLink navLink = (NavLink) object;
         if (this.label != null) {
            if (!this.label.equals(navLink.label)) {
               return false;
            }
         } else if (navLink.label != null) {
            return false;
         }

         if (this.command != null) {
            if (!this.command.equals(navLink.command)) {
               return false;
            }
         } else if (navLink.command != null) {
            return false;
         }

         if (this.url != null) {
            return this.url.equals(navLink.url);
         }

         return navLink.url == null;
      }
   }

   /**
    * Three terms of multiply-by-59-then-add; with all fields null this gives 102, 6061, then
    * 357642.
    */
   @Override
   public final int hashCode() {
      int result = 1;
      String label = this.label;
      result = result * 59 + (label == null ? 43 : label.hashCode());
      Command command = this.command;
      result = result * 59 + (command == null ? 43 : command.hashCode());
      String url = this.url;
      return result * 59 + (url == null ? 43 : url.hashCode());
   }

   @Override
   public final String toString() {
      String[] table = StringCipher.table;
      return StringCipher.decode(-2756769186516084L, table) + this.label + StringCipher.decode(-2756816431156340L, table) + this.command
            + StringCipher.decode(-2756898035534964L, table) + this.url + StringCipher.decode(-2756975344946292L, table);
   }

   /**
    * Leaves all three fields null; callers assign them directly afterwards.
    */
   public NavLink() {
   }
}
