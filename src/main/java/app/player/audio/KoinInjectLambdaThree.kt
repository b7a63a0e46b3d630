package app.player.audio

import data.DataManager
import injection.KoinHolder

class KoinInjectLambdaThree(v: BaseSource) : () -> DataManager {
    private val thisInject: KoinHolder = v
    private val qualifier = null
    private val parameters = null
    /**
     * Resolves a DataManager from the root scope with no qualifier or parameters.
     */
    override fun invoke(): DataManager = thisInject.getKoin().registry.rootScope.resolve(qualifier, parameters, DataManager::class)
}
