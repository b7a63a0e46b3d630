package ah;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Crashlytics' rollout assignments (not served here): the assignments of the
 * active rollouts.
 */
public final class m_2 {
    public final List<o_2> b = new ArrayList<>();

    /** A copy of the assignments. */
    public List<o_2> d() {
        return new ArrayList<>(b);
    }
}
