/*
 * Serializable holder of one boolean flag tied to a Placeholder owner; toString gives "true" or
 * "false".
 */
package app.ui3;

import java.io.Serializable;

public final class FlagState implements Serializable {
   final Placeholder owner;
   public boolean enabled;

   public FlagState(Placeholder owner) {
      this.owner = owner;
   }

   @Override
   public final String toString() {
      return String.valueOf(this.enabled);
   }
}
