package q2;

import java.util.concurrent.Executor;

/**
 * Stand-in for the messaging library's executors (Play cloud messaging is not served here): kind 0
 * runs each task at once on the calling thread.
 */
public final class b_2 implements Executor {
    public final int a;

    public b_2(int a) {
        this.a = a;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
