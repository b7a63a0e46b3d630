package legacy;

/**
 * The object that MediaHelper's kind 13 makes; its callers show no members.
 */
public final class LegacyHandler {
}
