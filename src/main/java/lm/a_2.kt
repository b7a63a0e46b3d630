package lm

/**
 * A role that MiscHelper takes; its callers show no members.
 */
interface a_2
