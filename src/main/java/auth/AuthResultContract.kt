/*
 * Launches the auth SDK's login screen and turns its result into an app Result. createIntent keeps
 * the SDK it builds in a field, because parseResult needs that SDK to read the token. Both calls
 * must therefore go to the same contract instance, in that order.
 */
package auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.auth.Result
import com.yandex.authsdk.YandexAuthException
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk

/**
 * Yandex sign-in through the Yandex auth SDK. The result is Success with the OAuth token, Success(null)
 * when the user cancelled, or Error with the SDK's exception.
 */
class AuthResultContract : ActivityResultContract<Int, Result<String?>>() {
    private var sdk: YandexAuthSdk? = null

    override fun createIntent(context: Context, input: Int): Intent {
        val sdk = YandexAuthSdk(context, YandexAuthOptions(context, false))
        this.sdk = sdk
        return sdk.createLoginIntent(context, null)
    }

    /**
     * If no createIntent ran first, sdk is null and the result is Success(null), the same as a
     * cancel. Only YandexAuthException is turned into Error.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result<String?> = try {
        Result.Success(sdk?.extractToken(resultCode, intent)?.value)
    } catch (e: YandexAuthException) {
        Result.Error(e)
    }
}
