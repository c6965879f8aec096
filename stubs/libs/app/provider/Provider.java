// Dagger's Provider under the app's name.
package app.provider;

public interface Provider<T> extends dagger.internal.Provider<T> {}
