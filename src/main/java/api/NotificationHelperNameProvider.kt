/*
 * Function object returning NotificationHelper's simple class name for logger setup.
 */
package api

internal object NotificationHelperNameProvider : () -> String? {
    override fun invoke(): String? = NotificationHelper::class.simpleName
}
