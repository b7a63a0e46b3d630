/*
 * Holds one floating player controller, exposed under the field name database.
 */
package app.ui3;

final public class DatabaseHolder {
    public final FloatingPlayerController database;

    public DatabaseHolder(FloatingPlayerController controller) {
        database = controller;
    }
}
