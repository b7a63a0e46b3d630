package intercept

/** How an image request's result is shown once it is ready. */
interface ImageParams
