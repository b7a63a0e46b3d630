package x1

/**
 * A role that MiscHelper takes; its callers show no members.
 */
interface b_2
