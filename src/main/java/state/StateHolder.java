package state;

/**
 * The state that app.util4.ViewUtils makes with createHolder; its callers read nothing from it.
 */
public class StateHolder {
}
