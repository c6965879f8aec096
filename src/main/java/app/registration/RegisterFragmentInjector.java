/*
 * Hook that HiltFragment calls on first attach to fill in a RegisterFragment's dependencies.
 */
package app.registration;

import ru.brametra.android.web.ui.register.registration.RegisterFragment;

public interface RegisterFragmentInjector {
    void inject(RegisterFragment fragment);
}
