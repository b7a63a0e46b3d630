/*
 * A zero-argument function object that returns the owner's ViewModelStore when invoked, reading
 * the property on each call instead of caching it.
 */
package app.musicplayer.playlist

import androidx.lifecycle.ViewModelStoreOwner as r_2
import androidx.lifecycle.ViewModelStore as r1_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda(private val owner: r_2) : Lambda<r1_2>(0), Function0<r1_2> {
    fun provideViewModelStore(): r1_2 {
        return owner.viewModelStore
    }

    override fun invoke(): r1_2 {
        return provideViewModelStore()
    }
}
