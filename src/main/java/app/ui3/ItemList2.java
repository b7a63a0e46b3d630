package app.ui3;

import java.util.ArrayList;

public final class ItemList2 {
    public ArrayList items;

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
