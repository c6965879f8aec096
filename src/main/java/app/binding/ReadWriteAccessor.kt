/*
 * Joins Reader and Writer into one accessor over values V keyed by T.
 */
package app.binding

interface ReadWriteAccessor<T, V> : Reader<T, V>, Writer<V>
