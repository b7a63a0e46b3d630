/*
 * Treats every EqualityMarker as equal to every other and gives them all the same class-based hash
 * code.
 */
package app.util2;

public final class EqualityMarker {
  public static final EqualityMarker INSTANCE = new EqualityMarker();

  @Override
  public boolean equals(Object other) {
    return other instanceof EqualityMarker;
  }

  @Override
  public int hashCode() {
    return EqualityMarker.class.hashCode();
  }
}
