/*
 * Provides a single shared instance of a Placeholder subclass that adds no members.
 */
package app.placeholder;

import app.ui3.Placeholder;

public final class EmptyPlaceholder extends Placeholder {

  public static final EmptyPlaceholder INSTANCE = new EmptyPlaceholder();

}
