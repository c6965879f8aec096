// Stand-in for Google Play services' one-tap sign-in client (Identity's SignInClient; zbat in play-services-auth
// 21.4.0), which needs Play services on the device: a Robolectric shadow.
package stubs.shadows;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Constructor;

/**
 * beginSignIn succeeds with a pending intent to the sign-in UI. The UI's answer is given by whoever plays the user
 * ({@link #answer}); the app reads it with the library's own getSignInCredentialFromIntent.
 */
@Implements(className = "com.google.android.gms.internal.auth-api.zbat")
public class ShadowSignInClient {
    @Implementation
    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        // Ignores the request and never fails, while the real client's task can fail, for example
        // when no saved account matches it.
        return Tasks.forResult(new BeginSignInResult(PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent(BeginSignInRequest.class.getName()), PendingIntent.FLAG_IMMUTABLE)));
    }

    /** The sign-in UI's answer: a credential carrying the given Google ID token and nothing else. */
    public static Intent answer(String idToken) throws ReflectiveOperationException {
        Constructor<?> c = SignInCredential.class.getDeclaredConstructors()[0];
        c.setAccessible(true);
        Intent data = new Intent();
        SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, data, "status");
        SafeParcelableSerializer.serializeToIntentExtra((SignInCredential) c.newInstance("", null, null, null, null,
                null, idToken, null, null), data, "sign_in_credential");
        return data;
    }
}
