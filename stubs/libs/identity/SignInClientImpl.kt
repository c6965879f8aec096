// What Identity.getSignInClient builds, under the name AppComponent uses.
package identity

import android.content.Context
import com.google.android.gms.auth.api.identity.Identity
import signin.SignInClient
import signin.SignInOptions

@Suppress("UNUSED_PARAMETER")
fun SignInClientImpl(context: Context, options: SignInOptions): SignInClient = Identity.getSignInClient(context)
