/*
 * A process-wide singleton holding one mutable MediaStreamHelper reference, which is null until
 * something assigns it.
 */
package app.ui3;

public final class SettingsHolder {
	public static final SettingsHolder INSTANCE = new SettingsHolder();
	public MediaStreamHelper config;
}
