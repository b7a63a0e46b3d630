/*
 * Each invoke pulls a DataManager out of the BaseSource's Koin container, passing no qualifier or
 * parameters.
 */
package app.player.audio

import data.DataManager
import org.koin.core.component.KoinComponent as KoinHolder

class KoinInjectLambdaThree(v: BaseSource) : () -> DataManager {
    private val thisInject: KoinHolder = v
    private val qualifier = null
    private val parameters = null
    override fun invoke(): DataManager = thisInject.getKoin().get(DataManager::class, qualifier, parameters)
}
