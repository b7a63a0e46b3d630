package app.ui3;

import java.util.ArrayList;

public final class ItemList2 {
    public ArrayList items;
    /** The refresh listeners that the bottom bar runs on repeated home taps and the main view adds. */
    public final ArrayList listeners = new ArrayList();

    /**
     * Registers a PlayerListenerAdapter with code 14 on the given config.
     */
    public ItemList2(FlagConfig flagConfig) {
        this.items = new ArrayList();
        flagConfig.addListener(new PlayerListenerAdapter(14));
    }

    /**
     * This constructor leaves items null.
     */
    public ItemList2() {
    }
}
