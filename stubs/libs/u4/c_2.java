// Stands for play-services-auth's SignInClient (R8-renamed): c is beginSignIn. of() wraps the real client.
package u4;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.SignInClient;
import d6.q_2;

public final class c_2 {
    public final SignInClient client;

    private c_2(SignInClient client) {
        this.client = client;
    }

    /** Null for a null client, as an unset field reads. */
    public static c_2 of(SignInClient client) {
        return client == null ? null : new c_2(client);
    }

    public q_2<BeginSignInResult> c(BeginSignInRequest request) {
        return new q_2<>(client.beginSignIn(request));
    }
}
