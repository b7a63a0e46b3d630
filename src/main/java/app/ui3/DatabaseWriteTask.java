/*
 * Writes one named list inside a database transaction, then has the observer registry notify and
 * refresh. The mode picks the write: 0 hands the entity to the presenter's stream query handler,
 * and any other value to its track insert DAO. Both paths reach the database and the handlers
 * through the registry's manager, cast to a video player presenter.
 */
package app.ui3;

import com.rennolix.mp4mp3.app.PlaylistDatabase_Impl;

final public class DatabaseWriteTask implements Runnable {
       public final ai.ObserverRegistry repository;

       public final NamedList entity;
    public final int mode;

    public DatabaseWriteTask(ai.ObserverRegistry observerRegistry, NamedList entity, int mode) {
        this.mode = mode;
        this.repository  = observerRegistry;
        this.entity = entity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
ai.ObserverRegistry reg = this.repository;

                VideoPlayerPresenter presenter = (VideoPlayerPresenter) reg.manager;
        PlaylistDatabase_Impl db = (PlaylistDatabase_Impl) presenter.listeners;



        NamedList entity = this.entity;


        // Success is flagged only after the handler returns, so a throw ends the transaction
        // without it and skips the notify and refresh calls; in mode 0 the exception then leaves
        // run.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((app.core.StreamQuery) presenter.state).handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
                reg.notifyChanges();
                reg.refresh();
                break;
            default:

                // Unlike mode 0, any failure here, including a failed write or cast, is printed
                // and swallowed, and the registry is not notified.
                try {
                    reg = this.repository;


                    presenter = (VideoPlayerPresenter) reg.manager;

                    db = (PlaylistDatabase_Impl) presenter.listeners;



                    entity = this.entity;


                    db.assertNotSuspendingTransaction();
                    db.beginTransaction();
                    try {
                        ((app.core.TrackInsertDao) presenter.owner).insert(entity);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    reg.notifyChanges();
                    reg.refresh();

                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;


        }

    }
}
