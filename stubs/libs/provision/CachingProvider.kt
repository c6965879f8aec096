// Dagger's DoubleCheck.provider under the name AppComponent uses.
package provision

object CachingProvider {
    @JvmStatic
    fun <T : Any> of(provider: javax.inject.Provider<T>): javax.inject.Provider<T> = dagger.internal.DoubleCheck.provider<javax.inject.Provider<T>, T>(provider)
}
