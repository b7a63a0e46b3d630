package st

/**
 * The hooks that may look at operations and streams as they are assembled; none is set, so
 * each hook lets its value pass.
 */
class Plugins {
    fun operationHook() {
    }

    fun streamHook() {
    }

    companion object {
        @JvmField
        val instance = Plugins()
    }
}
