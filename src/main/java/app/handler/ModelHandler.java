package app.handler;

import app.model.PagerModel;

/**
 * Takes a pager's model; app.dispatch4.ActionRunnable hands it one when run.
 */
public interface ModelHandler {

    void handle(PagerModel model);
}
