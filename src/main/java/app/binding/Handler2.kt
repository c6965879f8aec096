package app.binding

/**
 * Callable with two arguments D and E, giving a V it can also write.
 */
interface Handler2<D, E, V> : Writer<V>, (D, E) -> V {

   fun invalidate()
}
