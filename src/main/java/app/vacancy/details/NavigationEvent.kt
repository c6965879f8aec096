/*
 * Navigation requests that the vacancy details view model sends to its fragment.
 */
package app.vacancy.details

sealed class NavigationEvent {
    object LoginNavigation : NavigationEvent()
    object RegisterNavigation : NavigationEvent()
    object CloseNavigation : NavigationEvent()
}
