package app.player.audio

import data.DataStore
import injection.KoinHolder

class KoinInjectLambdaFive(v: BaseSource) : () -> DataStore {
    private val thisInject: KoinHolder = v
    private val qualifier = null
    private val parameters = null
    /**
     * Resolves a DataStore from the root scope with no qualifier or parameters.
     */
    override fun invoke(): DataStore = thisInject.getKoin().registry.rootScope.resolve(qualifier, parameters, DataStore::class)
}
