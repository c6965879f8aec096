/*
 * Adds only invalidate() to the combined Writer and function contract.
 */
package app.binding

/**
 * Callable with two arguments D and E, giving a V it can also write.
 */
interface BiReader<D, E, V> : Writer<V>, (D, E) -> V {

   fun invalidate()
}
