package scheduling;

/**
 * A list node that tells whether it may be unlinked from its list.
 */
public interface Removable {
    public boolean isRemovable();
}
