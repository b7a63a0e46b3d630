/*
 * Mutable holder of a value with its index, offset, velocity and selected flag; it has no
 * behaviour of its own.
 */
package app.pager;

public final class PagerSlot {
  public Object value;
  public int index;
  public float offset;
  public float velocity;
  public boolean selected;

}
