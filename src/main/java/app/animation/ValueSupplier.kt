/*
 * Produces a value chosen by kind on each invocation, ranging from constants and shared instances
 * to freshly built objects.
 */
package app.animation

import app.wrap.FilterChain
import com.google.android.gms.cast.framework.CastContext
import net.ExecutorHolder
import factories.InitializerFunction
import helpers.ActivityHelper
import kotlin.text.CharDirectionality
import models.RegisteredType
import shared.SharedDefaults
import state.Context2
import ui.view.InsetsListener
import java.util.concurrent.Executors
import okio.Buffer

class ValueSupplier(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> 0
        // Each call with kind 1 creates a new pool of four threads.
        1 -> ExecutorHolder(Executors.newFixedThreadPool(4))
        2 -> Context2()
        3 -> FilterChain(17).also {
            it.register(
                RegisteredType::class,
                InitializerFunction(14),
            )
        }.build()
        // Maps each CharDirectionality's integer value to its entry; if two entries shared a
        // value, the later one would win.
        4 -> CharDirectionality.entries.associateBy { it.value }
        5 -> Buffer()
        6 -> Unit
        7 -> ActivityHelper.create(
            InsetsListener(1)
        )
        8 -> SharedDefaults.instance
        else -> {
            CastContext.getSharedInstance()?.sessionManager
        }
    }
}
