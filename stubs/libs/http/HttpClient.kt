// OkHttp's OkHttpClient and its Builder under the names AppComponent uses.
package http

import okhttp3.Interceptor
import okhttp3.OkHttpClient

class HttpClient(builder: Builder) {
    val client: OkHttpClient = builder.builder.build()

    class Builder {
        internal val builder = OkHttpClient.Builder()
        val interceptors: MutableList<Interceptor> get() = builder.interceptors()
    }
}
