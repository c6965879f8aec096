/*
 * Adds JSON content headers plus platform, OS release, app version and device model to every
 * request passing through the chain; header() replaces any same-named value already set.
 */
package app.network

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Content-Type", "application/json")
            .header("Accept", "application/json")
            .header("App-Platform", "android")
            .header("Os-Version", Build.VERSION.RELEASE)
            .header("App-Version", "1.0.572")
            .header("Device-Name", Build.MODEL)
            .build()
        return chain.proceed(request)
    }
}
