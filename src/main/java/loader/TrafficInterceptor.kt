package loader

/** Told of the steps of an image request. */
interface TrafficInterceptor
