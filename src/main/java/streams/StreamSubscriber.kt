package streams

/** A subscriber of a stream that asks for its items, as Reactive Streams gives it. */
typealias StreamSubscriber<T> = org.reactivestreams.Subscriber<T>

/** The link between a stream and its subscriber: items asked for, or the stream cancelled. */
typealias Subscription = org.reactivestreams.Subscription

/** A stream that hands its items to the subscribers that ask for them. */
typealias StreamSource<T> = org.reactivestreams.Publisher<T>
