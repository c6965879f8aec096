/*
 * Maps a property to its name for use as a preferences key.
 */
package app.util

import kotlin.reflect.KProperty

object MediaSourceKeyMapper: (KProperty<*>) -> String {

    override fun invoke(property: KProperty<*>): String = property.name
}
