// R8's name for okhttp3.ResponseBody (the push-token calls' raw reply), pointed at the real class.
package ee

typealias c0_2 = okhttp3.ResponseBody
