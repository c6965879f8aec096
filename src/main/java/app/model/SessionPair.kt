/*
 * Holds an OkHttp request together with a response as one immutable pair.
 */
package app.model

import okhttp3.Request
import okhttp3.Response

class SessionPair(
    val first: Request,
    val second: Response,
)
