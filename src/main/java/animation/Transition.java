/*
 * Contract for applying a visual effect for a loaded value to an item.
 */
package animation;

public interface Transition {

    boolean apply(Object o, Item item);

}
