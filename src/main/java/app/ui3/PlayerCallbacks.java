/*
 * Declares seven player event callbacks; only onItemChanged carries data, an ItemState snapshot.
 */
package app.ui3;

/**
 * Interface for player event callbacks.
 */
public interface PlayerCallbacks {
    void onPrepared();
    
    void onEnd();
    
    void onError();
    
    void onSeek();
    
    void onItemChanged(ItemState snapshot);
    
    void onVolume();
    
    void onStop();
}
