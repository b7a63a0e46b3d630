/*
 * Runs one of three actions chosen by kind. Kind 0 rebuilds and reposts the PlayerService
 * notification. Kind 1 dispatches every TaskDispatcher queued in a CommentsController. Any other
 * kind refreshes a PlayerPresenter.
 */
package app.ui3;

import com.rennolix.mp4mp3.app.PlayerService;

public final class TaskDispatcher {
    public final int kind;
    public final Object target;

    public TaskDispatcher(final Object o, final int i) {
        this.kind = i;
        this.target = o;
    }

    public final void dispatch() {
        switch (kind) {
            case 0:
                PlayerService s = ((PlayerService) target);
                // The built notification is also kept in s.notification.
                s.notification = s.notificationBuilder.build();
                // Id 10 is reused, so notify replaces the existing notification instead of adding
                // a second one.
                s.notificationManager.notify(
                        10,
                        s.notification
                );
                break;
            case 1:
                final CommentsController instance = ((CommentsController) target);
                // The size is read again on each pass, so tasks added to the queue during the loop
                // also run. Each queued element must be a TaskDispatcher.
                for (int i = 0; i < instance.queue.size(); i++) {
                    ((TaskDispatcher) instance.queue.get(i)).dispatch();
                }
                break;
            default:
                PlayerPresenter.refresh((PlayerPresenter) target);
        }
    }
}
