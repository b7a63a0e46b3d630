/*
 * A raw HashSet subtype that adds no behaviour of its own.
 */
package app.media2;

import java.util.HashSet;

public final class StringSet extends HashSet {
}
