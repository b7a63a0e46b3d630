package picker;

/** Stand-in for the number-picker library's enum (not served here): how the picker's value was changed. */
public enum StepAction {
    INCREMENT, DECREMENT, MANUAL
}
