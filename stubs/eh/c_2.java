package eh;

import a7.a_2;
import ah.m_2;

/**
 * Stand-in for Firebase Crashlytics' user metadata (not served here): the custom keys (k), the
 * internal keys (l) and the rollout assignments (m).
 */
public final class c_2 {
    public final a_2 k = new a_2();
    public final a_2 l = new a_2();
    public final m_2 m = new m_2();
}
