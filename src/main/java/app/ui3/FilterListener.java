/*
 * Declares three callbacks: clear, dismiss, and select with an int position.
 */
package app.ui3;

public abstract interface FilterListener {
   public abstract void onClear();

   public abstract void onDismiss();

   public abstract void onSelect(int position);
}
