package service;

import android.content.Intent;

/**
 * The player service's own part in the player core's component store: it is handed each intent
 * that the service handles.
 */
public interface ServiceComponent {
    void onIntent(Intent intent);
}
