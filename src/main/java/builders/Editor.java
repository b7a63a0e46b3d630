package builders;

/**
 * Collects a group's label, selection, section and pages while its JSON is read, before the group
 * is made from them.
 */
public final class Editor {
    public Object label;
    public boolean selected;
    public Object section;
    public Object pages;
}
