// Google Identity's sign-in request under the names AppComponent uses: SignInRequest holds the real
// BeginSignInRequest (its options have package-private constructors, so they are built through
// their builders).
package signin

import com.google.android.gms.auth.api.identity.BeginSignInRequest

class SignInRequest(@JvmField val request: BeginSignInRequest) {
    class Builder {
        var passwordOptions: PasswordOptions? = null
        var idTokenOptions: IdTokenOptions? = null
        var autoSelectEnabled = false

        fun build(): SignInRequest = SignInRequest(BeginSignInRequest.builder().apply {
            passwordOptions?.let { setPasswordRequestOptions(it.options) }
            idTokenOptions?.let { setGoogleIdTokenRequestOptions(it.options) }
            setAutoSelectEnabled(autoSelectEnabled)
        }.build())
    }

    class PasswordOptions(supported: Boolean) {
        val options: BeginSignInRequest.PasswordRequestOptions =
            BeginSignInRequest.PasswordRequestOptions.builder().setSupported(supported).build()
    }

    class IdTokenOptions(
        supported: Boolean,
        serverClientId: String?,
        nonce: String?,
        filterByAuthorizedAccounts: Boolean,
        linkedServiceId: String?,
        idTokenDepositionScopes: List<String>?,
        requestVerifiedPhoneNumber: Boolean,
    ) {
        val options: BeginSignInRequest.GoogleIdTokenRequestOptions =
            BeginSignInRequest.GoogleIdTokenRequestOptions.builder().apply {
                setSupported(supported)
                serverClientId?.let { setServerClientId(it) }
                nonce?.let { setNonce(it) }
                setFilterByAuthorizedAccounts(filterByAuthorizedAccounts)
                linkedServiceId?.let { associateLinkedAccounts(it, idTokenDepositionScopes.orEmpty()) }
                setRequestVerifiedPhoneNumber(requestVerifiedPhoneNumber)
            }.build()

        /**
         * This builder only holds supported, serverClientId and filterByAuthorizedAccounts, with
         * no setters and no build(), unlike the library's GoogleIdTokenRequestOptions.Builder,
         * which builds the options.
         */
        class Builder {
            var supported = false
            var serverClientId: String? = null
            var filterByAuthorizedAccounts = true
        }

        companion object {
            fun builder() = Builder()
        }
    }

    companion object {
        fun builder() = Builder()
    }
}
