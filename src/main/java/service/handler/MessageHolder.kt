package service.handler

/**
 * What a task posts to the main thread: the task and the values it delivers.
 */
class MessageHolder(@JvmField val executor: ResultTask, @JvmField vararg val args: Any?)
