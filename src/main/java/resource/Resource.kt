/*
 * Success allows a null payload while Error requires a non-null one; Loading and Empty are single
 * shared instances.
 */
package resource

/**
 * A suggestion search's state as the complete-profile collectors read it: Loading while a query is searched,
 * then Success with the suggestions or Error with the message.
 */
sealed class Resource {
    data class Success(val payload: Any?) : Resource()
    data class Error(val payload: Any) : Resource()
    object Loading : Resource()
    object Empty : Resource()
}
