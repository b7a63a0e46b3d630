package app.ui3;

/**
 * Singleton to hold a reference to Configuration instance
 */
public final class InstanceHolder {
    
    /**
     * One shared holder; config stays null until something assigns it.
     */
    public static final InstanceHolder INSTANCE = new InstanceHolder();
    
    public AppHelper config;
    
}
