/*
 * Plain mutable holder for four public fields, one String action, one ActionType, one TextFlag and
 * one String target, with value-based equals, hashCode and toString. NavLink nests a Command and
 * delegates to these methods, so a change to any field here also changes the equality and hash of
 * every NavLink that holds it.
 */
package app.feed;

import crypt.StringCipher;

public final class Command {
   public String action;
   public ActionType params;
   public TextFlag context;
   public String target;

   /**
    * Checks fields in declaration order and stops at the first mismatch; a null field matches only
    * another null, so two newly created commands with nothing assigned are equal.
    */
   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof Command)) {
         return false;
      } else {
         Command command = (Command) object;
         if (this.action != null) {
            if (!this.action.equals(command.action)) {
               return false;
            }
         } else if (command.action != null) {
            return false;
         }

         if (this.params != null) {
            if (!this.params.equals(command.params)) {
               return false;
            }
         } else if (command.params != null) {
            return false;
         }

         if (this.context != null) {
            if (!this.context.equals(command.context)) {
               return false;
            }
         } else if (command.context != null) {
            return false;
         }

         if (this.target != null) {
            return this.target.equals(command.target);
         }

         return command.target == null;
      }
   }

   /**
    * Each of the six terms multiplies the running value by 59 and adds a hash or 43. With every
    * field null the first four terms give 102, 6061, 357642, then 21100921, after which int
    * arithmetic wraps silently. Keep this term order in step with equals' fields, or equal
    * commands could hash differently.
    */
   @Override
   public final int hashCode() {
      int result = 1;
      String action = this.action;
      result = result * 59 + (action == null ? 43 : action.hashCode());
      ActionType params = this.params;
      result = result * 59 + (params == null ? 43 : params.hashCode());
      TextFlag context = this.context;
      result = result * 59 + (context == null ? 43 : context.hashCode());
      // two always-null parts hash as null
      result = result * 59 + 43;
      result = result * 59 + 43;
      String target = this.target;
      return result * 59 + (target == null ? 43 : target.hashCode());
   }

   /**
    * Puts a decoded label from the shared StringCipher table before each value. The two null slots
    * print as the text null, so output always has six value slots.
    */
   @Override
   public final String toString() {
      String[] table = StringCipher.table;
      return StringCipher.decode(-2760986844400756L, table) + this.action + StringCipher.decode(-2761145758190708L, table) + this.params
            + StringCipher.decode(-2761180117929076L, table) + this.context + StringCipher.decode(-2761274607209588L, table) + (String) null
            + StringCipher.decode(-2761304671980660L, table) + (String) null + StringCipher.decode(-2761373391457396L, table) + this.target
            + StringCipher.decode(-2761407751195764L, table);
   }
}
