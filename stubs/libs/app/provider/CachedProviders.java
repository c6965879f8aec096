// Dagger's DoubleCheck.provider under the app's name.
package app.provider;

import dagger.internal.DoubleCheck;

public final class CachedProviders {
    private CachedProviders() {}

    /**
     * The result is a fresh lambda rather than the DoubleCheck itself, so passing it back into
     * cache wraps it a second time, unlike Dagger's DoubleCheck.provider, which returns a provider
     * that is already a DoubleCheck unchanged.
     */
    public static <T> Provider<T> cache(Provider<T> provider) {
        dagger.internal.Provider<T> cached = DoubleCheck.provider((dagger.internal.Provider<T>) provider);
        return cached::get;
    }
}
