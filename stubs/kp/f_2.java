package kp;

/**
 * Stand-in for what reads a library's version from the app's context (Firebase is not served
 * here); its callers show no members.
 */
public interface f_2 {
}
