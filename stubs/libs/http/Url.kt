// OkHttp's HttpUrl.Builder under the name AppComponent uses; parse() is OkHttp's internal parse.
package http

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class Url private constructor() {
    class Builder {
        private var url: HttpUrl? = null

        fun parse(base: HttpUrl?, input: String): Builder {
            url = base?.resolve(input) ?: input.toHttpUrl()
            return this
        }

        fun build(): HttpUrl = url!!
    }
}
