package st

/**
 * The hooks that may look at operations and streams as they are assembled, and at errors; none
 * is set, so each hook lets its value pass.
 */
class Plugins {
    fun operationHook() {
    }

    fun streamHook() {
    }

    fun errorHook() {
    }

    companion object {
        @JvmField
        val instance = Plugins()
    }
}
