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
                // A fresh notification is built each time and posted with id 10, replacing the
                // earlier one.
                s.notification = s.notificationBuilder.build();
                s.notificationManager.notify(
                        10,
                        s.notification
                );
                break;
            case 1:
                final PlaybackService instance = ((PlaybackService) target);
                // The size is read on every pass, so observers added during dispatch are also run.
                for (int i = 0; i < instance.observers.size(); i++) {
                    ((TaskDispatcher) instance.observers.get(i)).dispatch();
                }
                break;
            default:
                ((PlaybackPresenter) target).refresh();
        }
    }
}
