/*
 * Each invoke looks up a DataController in the BaseSource's Koin container, passing no qualifier
 * or parameters.
 */
package app.player.audio

import data.DataController
import org.koin.core.component.KoinComponent as KoinHolder

class KoinInjectLambdaFour(v: BaseSource) : () -> DataController {
    private val thisInject: KoinHolder = v
    private val qualifier = null
    private val parameters = null
    override fun invoke(): DataController = thisInject.getKoin().get(DataController::class, qualifier, parameters)
}
