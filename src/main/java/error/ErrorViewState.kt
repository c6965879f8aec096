/*
 * Immutable screen state, with actions disabled by default.
 */
package error

data class ErrorViewState(
    val isActionsEnabled: Boolean = false
) {
    override fun toString(): String = "State(isActionsEnabled=$isActionsEnabled)"
}
