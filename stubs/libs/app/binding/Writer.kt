// Stand-in for the base interface of the app/binding copies, which look like kotlin.reflect's KProperty family.
package app.binding

interface Writer<V>
