/*
 * Injection contract for App; BaseApplication.onCreate casts its component to it.
 */
package app.di;

import ru.brametra.android.web.App;

public interface AppInjector {

    void inject(App app);
}
