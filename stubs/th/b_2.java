package th;

/**
 * Stand-in for Firebase's component provider (Firebase is not served here): gives the instance it
 * stands for, or null when there is none.
 */
public interface b_2 {
    Object get();
}
