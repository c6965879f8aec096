// Retrofit's GsonConverterFactory under the name AppComponent uses.
package converter

import com.google.gson.Gson
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

fun JsonConverterFactory(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)
