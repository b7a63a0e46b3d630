package app.state2;

public interface StateCallback {
    /**
     * Receives the controller together with the destination passed for the change.
     */
    void onChanged(ControllerBase controller, d0_2 destination);
}
