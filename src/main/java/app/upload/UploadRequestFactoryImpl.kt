/*
 * Uploads a picture read from a content Uri as the multipart "avatar" field through
 * UserApi.updateUser, reporting the outcome as a cold Flow of Result.
 */
package app.upload

import android.content.Context
import android.net.Uri
import androidx.lifecycle.z_2
import api.UserApi
import app.auth.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadRequestFactoryImpl(
   private val context: Context, private val userApi: UserApi
) : UploadRequestFactory {

   override fun create(
      url: String,
      uri: Uri?,
      fileName: String?,
   ): Flow<app.auth.Result<Nothing?>> = flow {
      // A null uri or a stream that cannot be opened ends the flow without emitting anything.
      val inputStream = context.contentResolver.openInputStream(uri ?: return@flow) ?: return@flow
      emit(Result.Empty)
      val tempByteArray = z_2.N(inputStream)
      val multipartBody = tempByteArray.toRequestBody()
      val multipartBodyPart = MultipartBody.Part.createFormData("avatar", fileName, multipartBody)
      val response = userApi.updateUser(url, multipartBodyPart)
      // Any unsuccessful HTTP response becomes Result.Error with an empty message.
      if (response.isSuccessful) emit(Result.Success(null)) else emit(Result.Error(""))
   }
}
