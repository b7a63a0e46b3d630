package activityresult;

/**
 * Takes the result of an activity that was started for one, or is told that it was cancelled.
 */
public interface ActivityResultListener {
    void deliverActivityResult(Object result);

    void onCancellation();
}
