/*
 * Failure listener for Google sign-in tasks on the register screen, which forms a chain of at most
 * two attempts. A variant-0 handler shows a message and starts a second beginSignIn with the
 * fragment's signUpRequest. That new task gets a GoogleSignUpResultHandler on success and a
 * variant-1 handler of this class on failure. Any non-zero variant ends the chain without starting
 * another task, so the retry cannot loop.
 */
package app.registration;

import android.util.Log;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import extensions.FragmentExtensions;
import kotlin.jvm.internal.Intrinsics;
import listeners.TaskSuccessListener;
import ru.brametra.android.web.R;
import ru.brametra.android.web.ui.register.registration.RegisterFragment;

public final class SignUpErrorHandler implements OnFailureListener {

    /**
     * 0 picks the retry path; every other value picks the log-and-stop path.
     */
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
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        int variant = this.variant;
        AuthViewModel authViewModel = this.viewModel;
        RegisterFragment registerFragment = this.fragment;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                Intrinsics.checkNotNullParameter(authViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(exc, "ex");
                // This path leaves busy set, since the retry keeps the operation running.
                exc.printStackTrace();
                String message = registerFragment.getString(R.string.unavailable_google_services);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                FragmentExtensions.showMessage(registerFragment, message);
                // oneTapClient and signUpRequest must be set on the fragment before a failure
                // arrives; if either is null, an UninitializedPropertyAccessException is thrown.
                SignInClient client = registerFragment.oneTapClient;
                if (client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("oneTapClient");
                    throw null;
                }
                BeginSignInRequest request = registerFragment.signUpRequest;
                if (request == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("signUpRequest");
                    throw null;
                }
                Task<BeginSignInResult> task = client.beginSignIn(request);
                GoogleSignUpResultHandler googleSignUpResultHandler = new GoogleSignUpResultHandler(registerFragment, authViewModel);
                TaskSuccessListener successListener = new TaskSuccessListener(2, googleSignUpResultHandler);
                // Throws NullPointerException at this point if beginSignIn returned null.
                task.getClass();
                // Success is delivered on the main thread, so the result handler may touch the
                // fragment's views.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                // Variant 1 makes the retry's failure end the chain instead of retrying again.
                task.addOnFailureListener(new SignUpErrorHandler(registerFragment, authViewModel, 1));
                return;
            default:
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                Intrinsics.checkNotNullParameter(authViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(exc, "it");
                exc.printStackTrace();
                Log.e(registerFragment.tagName(), "subscribeToViewModel: Error while creating account: " + exc.getLocalizedMessage());
                // Clearing busy is the only view-model change on this path.
                authViewModel.busy = false;
                return;
        }
    }
}
