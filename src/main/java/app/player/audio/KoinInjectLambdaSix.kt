/*
 * Each invoke resolves a DataLoader through the BaseSource's Koin container, with no qualifier and
 * no parameters.
 */
package app.player.audio

import data.DataLoader
import org.koin.core.component.KoinComponent as KoinHolder

class KoinInjectLambdaSix(v: BaseSource) : () -> DataLoader {
    private val thisInject: KoinHolder = v
    private val qualifier = null
    private val parameters = null
    override fun invoke(): DataLoader = thisInject.getKoin().get(DataLoader::class, qualifier, parameters)
}
