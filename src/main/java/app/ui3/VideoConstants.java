/*
 * Holds no members or behaviour; it only declares the type.
 */
package app.ui3;

final public class VideoConstants {
}
