package request

import app.image.size.Size2

/** The options an image request is loaded with: the size it is loaded at. */
class ImageOptions(val size: Size2)
