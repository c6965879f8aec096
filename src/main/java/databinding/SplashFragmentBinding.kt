// The abstract binding of fragment_splash under the name SplashFragment uses.
package databinding

/**
 * A type alias only: SplashFragmentBinding and ViewModelBinding are one type.
 */
typealias SplashFragmentBinding = app.binding2.ViewModelBinding
