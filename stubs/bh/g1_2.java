package bh;

import java.util.List;

/**
 * Stand-in for Firebase Crashlytics' rollouts state of an event (not served here): its rollout
 * assignments.
 */
public final class g1_2 {
    public final List a;

    public g1_2(List a) {
        this.a = a;
    }
}
