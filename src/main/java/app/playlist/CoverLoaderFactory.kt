package app.playlist

import android.content.Context
import android.content.res.AssetFileDescriptor
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import loaders.ResourceIdLoader
import java.io.InputStream

class CoverLoaderFactory(private val context: Context, private val index: Int) : ModelLoaderFactory<Any, Any> {

    constructor(context: Context) : this(context, 0)

    // The index selects which loader this factory builds.
    override fun build(
        factory: MultiModelLoaderFactory
    ): ModelLoader<Any, Any> = when (index) {
        // Indices 0, 4, 7 and above map to CoverModelLoader kinds 0 to 3; 1 to 6 otherwise wrap
        // resource ids.
        0 -> CoverModelLoader(context, 0)
        1, 2, 3 -> ResourceIdLoader(context, this)
        4 -> CoverModelLoader(context, 1)
        // Resource ids are delegated to the loader registered for Int to AssetFileDescriptor, and
        // index 6 below to InputStream.
        5 -> ResourceIdLoader(
            context, factory.build(Int::class.javaObjectType, AssetFileDescriptor::class.java)
        )
        6 -> ResourceIdLoader(
            context, factory.build(Int::class.javaObjectType, InputStream::class.java)
        )
        7 -> CoverModelLoader(context, 2)
        else -> CoverModelLoader(context, 3)
    }

    override fun teardown() = Unit
}
