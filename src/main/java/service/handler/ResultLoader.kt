package service.handler

/**
 * The loader that takes the results of its tasks: activeOwner is the task it waits on, owner the
 * one being cancelled; a subclass says what taking and releasing a result does.
 */
abstract class ResultLoader {
    @JvmField var activeOwner: ResultTask? = null
    @JvmField var owner: ResultTask? = null
    @JvmField var pending = false
    @JvmField var busy = false
    @JvmField var reentrant = false
    @JvmField var deferred = false

    abstract fun update(data: Any?)
    abstract fun finish()
    abstract fun release()
    abstract fun dispatch(data: Any?)
}
