/*
 * Handles two callbacks for RegisterFragment and writes both into its view model. One is an
 * activity result carrying an auth Result, the other is a phone-number validity change from
 * CountryCodePicker. Loading is ignored and Error clears busy. A Success whose payload is a
 * non-null String starts a Yandex social-net sign-in.
 */
package app.registration;

import androidx.activity.result.ActivityResultCallback;
import com.hbb20.CountryCodePicker;

import app.auth.Result;
import kotlin.jvm.internal.Intrinsics;
import ru.brametra.android.web.config.SocialNetClients;
import ru.brametra.android.web.ui.register.registration.RegisterFragment;

public final class RegisterCallbacks implements ActivityResultCallback<Object>, CountryCodePicker.PhoneNumberValidityChangeListener {

    public final RegisterFragment fragment;


    public RegisterCallbacks(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The cast assumes the launcher always delivers a Result; any other type throws
        // ClassCastException here.
        Result result = (Result) obj;
        RegisterFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        if (Intrinsics.areEqual(result, Result.Loading.INSTANCE)) {
            return;
        }
        if (result instanceof Result.Error) {
            fragment.getViewModel().busy = false;
            return;
        }
        // Empty passes through with no change, so unlike Error it leaves busy as it was.
        if (!Intrinsics.areEqual(result, Result.Empty.INSTANCE) && (result instanceof Result.Success)) {
            String str = (String) ((Result.Success) result).getPayload();
            // A Success with a null payload clears busy instead of calling signInWithSocialNet.
            if (str == null) {
                fragment.getViewModel().busy = false;
            } else {
                fragment.getViewModel().signInWithSocialNet(str, SocialNetClients.YANDEX);
            }
        }
    }

    @Override // com.hbb20.CountryCodePicker.PhoneNumberValidityChangeListener
    public final void onValidityChanged(boolean valid) {
        RegisterFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Called on every flip, so phoneNumberValid always tracks the picker's latest verdict.
        fragment.getViewModel().phoneNumberValid.setValue(valid);
    }
}
