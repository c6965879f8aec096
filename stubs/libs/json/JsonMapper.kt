// Gson under the name AppComponent uses.
package json

typealias JsonMapper = com.google.gson.Gson
