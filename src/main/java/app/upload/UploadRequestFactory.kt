package app.upload

import android.net.Uri
import app.auth.Result
import kotlinx.coroutines.flow.Flow

interface UploadRequestFactory {

   /**
    * uri and fileName are nullable; the outcome arrives as a Flow of Result.
    */
   fun create(
      url: String, uri: Uri?, fileName: String?
   ): Flow<Result<Nothing?>>
}

/** The avatar upload as the web screen names it: [token] is the Authorization value. */
fun UploadRequestFactory.upload(token: String, uri: Uri?, fileName: String?) = create(token, uri, fileName)
