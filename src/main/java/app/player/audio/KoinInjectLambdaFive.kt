/*
 * Each invoke resolves a DataStore from the Koin container of the given BaseSource, with no
 * qualifier and no parameters.
 */
package app.player.audio

import data.DataStore
import org.koin.core.component.KoinComponent as KoinHolder

class KoinInjectLambdaFive(v: BaseSource) : () -> DataStore {
    private val thisInject: KoinHolder = v
    private val qualifier = null
    private val parameters = null
    override fun invoke(): DataStore = thisInject.getKoin().get(DataStore::class, qualifier, parameters)
}
