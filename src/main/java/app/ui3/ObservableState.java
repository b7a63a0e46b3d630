/*
 * A marker interface that adds nothing to app.ui.VideoSelectListener.
 */
package app.ui3;

public interface ObservableState extends app.ui.VideoSelectListener {
}
