package app.manager

/**
 * A role that MediaCompat takes; its callers show no members.
 */
interface Module
