/*
 * Each invoke gets a DataProvider from the BaseSource's Koin container, without any qualifier or
 * parameters.
 */
package app.player.audio

import data.DataProvider
import org.koin.core.component.KoinComponent as KoinHolder

class KoinInjectLambdaTwo(v: BaseSource) : () -> DataProvider {
    private val thisInject: KoinHolder = v
    private val qualifier = null
    private val parameters = null
    override fun invoke(): DataProvider = thisInject.getKoin().get(DataProvider::class, qualifier, parameters)
}
