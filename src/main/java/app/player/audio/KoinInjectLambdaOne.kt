/*
 * Each invoke fetches a DataRepository from the BaseSource's Koin container, passing no qualifier
 * or parameters.
 */
package app.player.audio

import data.DataRepository
import org.koin.core.component.KoinComponent as KoinHolder

class KoinInjectLambdaOne(v: BaseSource) : () -> DataRepository {
    private val thisInject: KoinHolder = v
    private val qualifier = null
    private val parameters = null
    override fun invoke(): DataRepository = thisInject.getKoin().get(DataRepository::class, qualifier, parameters)
}
