package ql

/**
 * Work that can be run and then shut down.
 */
interface a_2 {
    fun run()

    fun shutdown()
}
