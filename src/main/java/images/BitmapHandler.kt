package images

/** The bitmap pool that decoded bitmaps come from and go back to: Glide's. */
typealias BitmapHandler = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
