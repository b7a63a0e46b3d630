package queue

/**
 * An event waiting in an [EventQueue]: the key its handlers are registered under and the value they
 * are handed.
 */
class QueuedEvent(@JvmField val key: Any, @JvmField val value: Any?)
