/*
 * Glide model-loader factory that turns its index into exactly one loader. Indices 0, 4 and 7 give
 * CoverModelLoader variants 0, 1 and 2, and any index outside 0 to 7 gives variant 3. The
 * remaining indices delegate to Glide's DirectResourceLoader and ResourceUriLoader factories,
 * built from the MultiModelLoaderFactory passed in.
 */
package app.playlist

import android.content.Context
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.DirectResourceLoader
import com.bumptech.glide.load.model.ResourceUriLoader

class CoverLoaderFactory(private val context: Context, private val index: Int) : ModelLoaderFactory<Any, Any> {

    /**
     * Defaults to index 0, the playlist cover loader.
     */
    constructor(context: Context) : this(context, 0)

    // The index selects which loader this factory builds.
    override fun build(
        factory: MultiModelLoaderFactory
    ): ModelLoader<Any, Any> = @Suppress("UNCHECKED_CAST") (when (index) {
        0 -> CoverModelLoader(context, 0)
        1 -> DirectResourceLoader.inputStreamFactory(context).build(factory)
        2 -> DirectResourceLoader.assetFileDescriptorFactory(context).build(factory)
        3 -> DirectResourceLoader.drawableFactory(context).build(factory)
        4 -> CoverModelLoader(context, 1)
        5 -> ResourceUriLoader.newAssetFileDescriptorFactory(context).build(factory)
        6 -> ResourceUriLoader.newStreamFactory(context).build(factory)
        7 -> CoverModelLoader(context, 2)
        else -> CoverModelLoader(context, 3)
    } as ModelLoader<Any, Any>)

    /**
     * The factory holds nothing that needs releasing.
     */
    override fun teardown() = Unit
}
