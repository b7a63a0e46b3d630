/*
 * Runs controller.loadData(false) on the AsyncTask background thread, whatever the type value, and
 * returns null. The task therefore hands no result to its post-execute step.
 */
package app.ui3;

import android.os.AsyncTask;

/**
 * Background task for list refresh operations.
 * Works on content loadable through ContentLoader.
 */
public final class RefreshTask extends AsyncTask {
    
    public final int type;
    public final ContentLoader controller;
    
    public RefreshTask(ContentLoader loader, int type) {
        this.type = type;
        this.controller = loader;
    }
    
    @Override
    public Object doInBackground(Object[] params) {
        switch (type) {
            case 0:
                controller.loadData(false);
                return null;
            default:
                controller.loadData(false);
                return null;
        }
    }
}
