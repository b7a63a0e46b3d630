/*
 * Callback interface that receives the ItemState an action was taken on.
 */
package app.ui3;

public interface ItemActionListener {
    public void onItemAction(ItemState trackItem);
}
