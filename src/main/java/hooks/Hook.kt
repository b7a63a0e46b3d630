package hooks

/**
 * A role that MediaHelper takes; its callers show no members.
 */
interface Hook
