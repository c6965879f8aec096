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
