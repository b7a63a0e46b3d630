package dt

/**
 * One piece of deferred work that a plugin hook may see before it runs.
 */
interface Operation
