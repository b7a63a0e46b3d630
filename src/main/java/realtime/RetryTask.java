package realtime;

import diskcache.RowPresenter;

/**
 * One more try of a realtime config update that RowPresenter.scheduleFetch schedules: while the
 * template version kept in the fetch handler's preferences is older than the announced one, the
 * next try is scheduled, one fewer left, until none is left and the listeners are told.
 */
public final class RetryTask implements Runnable {
    public final RowPresenter presenter;
    public final int retries;
    public final long targetVersion;

    public RetryTask(RowPresenter presenter, int retries, long targetVersion) {
        this.presenter = presenter;
        this.retries = retries;
        this.targetVersion = targetVersion;
    }

    @Override
    public void run() {
        long current = ((FetchHandler) presenter.target).settings.prefs.getLong("last_template_version", 0L);
        if (current < targetVersion) {
            presenter.scheduleFetch(retries - 1, targetVersion);
        }
    }
}
