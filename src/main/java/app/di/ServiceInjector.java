/*
 * Service component built by WorkerModule; it sets the messaging service's userRepository from the
 * app component's provider, the only field it injects.
 */
package app.di;

import ru.brametra.android.web.net.WHFirebaseMessagingService;

public final class ServiceInjector extends ServiceComponentBase {

    public final AppComponent appModule;

    public ServiceInjector(AppComponent appModule) {
        this.appModule = appModule;
    }

    @Override
    public void injectMessagingService(WHFirebaseMessagingService service) {
        service.userRepository = appModule.userRepository.get();
    }
}
