package app.ui3;

/**
 * Mutable holder for a MediaStreamHelper, with a shared DEFAULT instance whose field starts null.
 */
public final class SettingsHolder2 {
    public static final SettingsHolder2 DEFAULT = new SettingsHolder2();
    public MediaStreamHelper settings;

    public SettingsHolder2(MediaStreamHelper settings) {
        this.settings = settings;
    }

    public SettingsHolder2() {
    }
}
