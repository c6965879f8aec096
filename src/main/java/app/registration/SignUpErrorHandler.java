package app.registration;

import android.util.Log;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

import d6.d_2;
import d6.h_2;
import d6.q_2;
import extensions.FragmentExtensions;
import kd.k_2;
import listeners.TaskSuccessListener;
import ru.brametra.android.web.R;
import ru.brametra.android.web.ui.register.registration.RegisterFragment;
import u4.c_2;

/**
 * Failure handler for the fragment's sign-in tasks. Its behaviour depends on variant.
 */
public final class SignUpErrorHandler implements d_2 {

    public final int variant;
    public final RegisterFragment fragment;
    public final AuthViewModel viewModel;

    public SignUpErrorHandler(RegisterFragment registerFragment, AuthViewModel authViewModel, int variant) {
        this.variant = variant;
        this.fragment = registerFragment;
        this.viewModel = authViewModel;
    }

    /** The first failure's handler (variant 0), as OneTapLauncher creates it. */
    public SignUpErrorHandler(RegisterFragment registerFragment, AuthViewModel authViewModel) {
        this(registerFragment, authViewModel, 0);
    }

    // Variant 0: retries with the sign-up request; otherwise logs the failure and stops the progress state
    @Override // d6.d_2
    public final void i(Exception exc) {
        int variant = this.variant;
        AuthViewModel authViewModel = this.viewModel;
        RegisterFragment registerFragment = this.fragment;
        switch (variant) {
            case 0:
                k_2.e(registerFragment, "this$0");
                k_2.e(authViewModel, "$viewModel");
                k_2.e(exc, "ex");
                exc.printStackTrace();
                String message = registerFragment.getString(R.string.unavailable_google_services);
                k_2.d(message, "getString(...)");
                FragmentExtensions.showMessage(registerFragment, message);
                // If oneTapClient or signUpRequest is still unset, the handler ends by throwing
                // instead of retrying.
                c_2 client = c_2.of(registerFragment.oneTapClient);
                if (client == null) {
                    k_2.k("oneTapClient");
                    throw null;
                }
                BeginSignInRequest request = registerFragment.signUpRequest;
                if (request == null) {
                    k_2.k("signUpRequest");
                    throw null;
                }
                // Starts a new task on the same client using the sign-up request, after the
                // message has been shown.
                q_2 task = client.c(request);
                GoogleSignUpResultHandler googleSignUpResultHandler = new GoogleSignUpResultHandler(registerFragment, authViewModel);
                TaskSuccessListener successListener = new TaskSuccessListener(2, googleSignUpResultHandler);
                task.getClass();
                task.e(h_2.a, successListener);
                // The retry's failure goes to a variant 1 handler, so a second failure is only
                // logged and never retried again.
                task.o(new SignUpErrorHandler(registerFragment, authViewModel, 1));
                return;
            default:
                k_2.e(registerFragment, "this$0");
                k_2.e(authViewModel, "$viewModel");
                k_2.e(exc, "it");
                exc.printStackTrace();
                Log.e(registerFragment.tagName(), "subscribeToViewModel: Error while creating account: " + exc.getLocalizedMessage());
                // Clearing inProgress takes the screen out of its progress state after the failed
                // account creation.
                authViewModel.busy = false;
                return;
        }
    }
}
