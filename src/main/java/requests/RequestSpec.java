package requests;

/**
 * The helper that DiskCache is handed with its storage and policy; its callers show no members.
 */
public interface RequestSpec {
}
