package loaders

import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.MediaStoreFileLoader
import java.io.File

/**
 * Fetches the file that a media store uri stands for (kind 0, the only one that is made), handing
 * on to Glide's media store file loader.
 */
class UriFetcher(val kind: Int, context: Context, uri: Uri) :
    DataFetcher<File> by MediaStoreFileLoader(context).buildLoadData(uri, 0, 0, Options())!!.fetcher
