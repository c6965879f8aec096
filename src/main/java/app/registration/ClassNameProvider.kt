/*
 * Supplies RegisterViewModel's simple class name as a nullable string function.
 */
package app.registration

object ClassNameProvider : () -> String? {
    override fun invoke(): String? = RegisterViewModel::class.simpleName
}
