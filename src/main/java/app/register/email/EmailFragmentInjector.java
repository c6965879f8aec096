package app.register.email;

/**
 * The fragment component's side of FragmentInjector, which BaseHiltFragment calls for the e-mail
 * and phone screens.
 */
public interface EmailFragmentInjector extends FragmentInjector {
}
