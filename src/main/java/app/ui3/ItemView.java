package app.ui3;

/**
 * A row that a click adds to the queue, or takes off it when it is already selected
 * (SectionClickListener kind 6): whether it is selected and the item it stands for.
 */
public class ItemView {
    public boolean selected;
    public Object target;
}
