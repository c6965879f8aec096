// Retrofit under the names AppComponent's hand-written Retrofit.Builder.build() uses. Retrofit's
// constructor, BuiltInConverters and Platform are package-private, so RestClient builds it through
// Retrofit.Builder, which adds the built-in converters first and the platform defaults last itself.
package rest

import http.HttpClient
import java.util.concurrent.Executor
import okhttp3.HttpUrl
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

class RestClient(
    client: HttpClient,
    baseUrl: HttpUrl,
    converterFactories: List<Any?>,
    callAdapterFactories: List<Any?>,
    callbackExecutor: Executor?,
) {
    private val retrofit = Retrofit.Builder().client(client.client).baseUrl(baseUrl).apply {
        converterFactories.filterIsInstance<Converter.Factory>().filter { it !is BuiltInConverters }.forEach { addConverterFactory(it) }
        callAdapterFactories.filterIsInstance<CallAdapter.Factory>().forEach { addCallAdapterFactory(it) }
        callbackExecutor?.let { callbackExecutor(it) }
    }.build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}

/** Stands for Retrofit's own built-in converters, which Retrofit.Builder puts first. */
class BuiltInConverters : Converter.Factory()

/** Retrofit's Platform: its defaults are the ones Retrofit.Builder adds, so none are listed here. */
object Platforms {
    /**
     * Null here; on Android, Retrofit's platform gives a main-thread executor.
     */
    val callbackExecutor: Executor? = null
    val platform: Platforms get() = this

    /**
     * Empty here; Retrofit's platform returns at least a DefaultCallAdapterFactory.
     */
    fun defaultCallAdapterFactories(callbackExecutor: Executor?): List<CallAdapter.Factory> = emptyList()

    fun defaultConverterFactories(): List<Converter.Factory> = emptyList()
}
