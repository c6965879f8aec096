// javax.inject.Provider and Dagger's DoubleCheck.provider under the names AppComponent uses.
package provision

typealias Provider<T> = javax.inject.Provider<T>

object CachingProvider {
    @JvmStatic
    fun <T : Any> of(provider: javax.inject.Provider<T>): javax.inject.Provider<T> = dagger.internal.DoubleCheck.provider<javax.inject.Provider<T>, T>(provider)
}
