/*
 * The single method the fragment component implements to fill LoginFragment's fields.
 */
package app.login2

import ru.brametra.android.web.ui.login.LoginFragment

/**
 * The fragment component fills LoginFragment's injected fields through this.
 */
interface LoginFragmentInjector {
    fun injectLoginFragment(fragment: LoginFragment)
}
