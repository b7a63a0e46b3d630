package bm;

/**
 * A fragment, activity or application that injects the members of the fragments under it;
 * injectFragment looks for the nearest one. Its callers show no members.
 */
public interface a_2 {
}
