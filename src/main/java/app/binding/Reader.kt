package app.binding

/**
 * Represents a contract for reading values by key.
 *
 * @param In the type of key used to read values
 * @param Out the type of value returned by [get]
 */
interface Reader<In, Out> : Writer<Out>, (In) -> Out {
   /** Returns the value associated with the [key]. */
   fun get(key: In): Out

   /**
    * Takes no key, so it acts on the reader as a whole.
    */
   fun reset()
}
