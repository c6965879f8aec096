/*
 * Connects the registration layout's views to an AuthViewModel in both directions. LiveData
 * changes reach onFieldChange, which turns a local field id into a bit of mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, re-reads only the affected LiveData
 * and writes only the affected views. User edits flow back through three InverseBindingListeners
 * into the view model's LiveData. Clicks reach handleClick by number, and the submit case
 * validates the form before starting registration. The initial-bind bit 0x40, set by the
 * constructor and invalidateAll, lies in every mask, so that pass reads everything and attaches
 * every listener.
 */
package app.binding2;

import ru.brametra.android.web.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import ru.brametra.android.web.R;
import ru.brametra.android.web.config.Function;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.Pair;
import kotlin.Unit;
import app.coroutine.CoroutineLauncher;
import databinding.BindingMapper;
import androidx.databinding.InverseBindingListener;
import kotlin.jvm.internal.Intrinsics;
import app.registration.AuthViewModel;
import app.registration.OnRegisterCoroutine;
import app.resources.StringResources;
import app.support.Event;
import kotlin.text.StringsKt;
import ui.ViewUtils;
import validation.EmailValidator;

public final class AuthFormBindingImpl extends AuthFormBinding implements ClickListener.ClickHandler {

    // Views that have an id but no binding expression, with their slot in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Copies the checkbox state into viewModel.termsAccepted. If the model or that LiveData is
     * null the change is dropped, and the view stays ahead of the model until the next bind. A
     * successful write comes back through onFieldChange case 3 as bit 0x8.
     */
    public final InverseBindingListener checkBoxListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = termsCheckBox.isChecked();
            AuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> termsAccepted = viewModel.termsAccepted;
                if (termsAccepted != null) {
                    termsAccepted.setValue(checked);
                }
            }
        }
    };
    /**
     * Same path for the login field. The text is read as a String and written to viewModel.login,
     * which comes back as bit 0x2 through onFieldChange case 1.
     */
    public final InverseBindingListener loginTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(loginInput);
            AuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> login = viewModel.login;
                if (login != null) {
                    login.setValue(text);
                }
            }
        }
    };
    /**
     * Same path for the password field. The text goes to viewModel.password and returns as bit 0x4
     * through onFieldChange case 2.
     */
    public final InverseBindingListener passwordTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(passwordInput);
            AuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> password = viewModel.password;
                if (password != null) {
                    password.setValue(text);
                }
            }
        }
    };

    // Bits: 0x1 state, 0x2 login, 0x4 password, 0x8 terms, 0x10 loading, 0x20 view model, 0x40 initial bind
    public long mDirtyFlags = -1L;

    /**
     * Root ConstraintLayout from slot 0. executeBindings swaps its background gradient when the
     * state bits change.
     */
    public final ConstraintLayout mboundView0;
    /**
     * Taken from slot 17. Its visibility follows viewModel.loading under mask 0x70.
     */
    public final ProgressBar progressBar;
    /**
     * Each of these ClickListeners is built with this binding and a number, and handleClick's
     * cases use the same numbers. Per executeBindings: 6 on loginButton, 2 on withPasswordLink, 3
     * on submitButton, 4 on passwordLessButton, 5 on registerButton and 1 on withoutPasswordLink.
     */
    public final ClickListener loginClickListener;
    public final ClickListener mCallback1;
    public final ClickListener mCallback5;
    public final ClickListener mCallback2;
    public final ClickListener mCallback6;
    public final ClickListener mCallback3;

    static {
        // Fills slots 18 to 27, after the bound views in slots 0 to 17. That is why mapBindings is
        // asked for 28 slots. An index at or above 28 would fall outside the array.
        sViewsWithIds.put(R.id.title, 18);
        sViewsWithIds.put(R.id.gl0, 19);
        sViewsWithIds.put(R.id.email_star, 20);
        sViewsWithIds.put(R.id.email_label, 21);
        sViewsWithIds.put(R.id.phone_star, 22);
        sViewsWithIds.put(R.id.phone_label, 23);
        sViewsWithIds.put(R.id.phone_layout, 24);
        sViewsWithIds.put(R.id.loadFullNumber, 25);
        sViewsWithIds.put(R.id.registrationType, 26);
        sViewsWithIds.put(R.id.term_of_use_barrer, 27);
    }

    /**
     * Gets the 28-entry slot array from BindingMapper.mapBindings and passes it to the private
     * constructor, which casts each slot.
     */
    public AuthFormBindingImpl(View view) {
        this(view, BindingMapper.mapBindings(view, 28, sViewsWithIds));
    }

    /**
     * Each cast assumes the layout puts that view type in that slot and throws ClassCastException
     * otherwise. Slot numbers here, in sViewsWithIds and in the layout must stay in step.
     */
    private AuthFormBindingImpl(View view, Object[] bindings) {
        super(view
            , (AppCompatCheckBox) bindings[11]
            , (Button) bindings[13]
            , (AppCompatEditText) bindings[3]
            , (TextView) bindings[2]
            , (CountryCodePicker) bindings[25]
            , (Button) bindings[14]
            , (Button) bindings[15]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (AppCompatEditText) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (Button) bindings[16]
            , (ImageView) bindings[1]
            );
        // Views without bindings are only type-checked
        TextView emailLabel = (TextView) bindings[21];
        TextView emailStar = (TextView) bindings[20];
        Guideline guideline = (Guideline) bindings[19];
        TextView phoneLabel = (TextView) bindings[23];
        LinearLayoutCompat phoneLayout = (LinearLayoutCompat) bindings[24];
        TextView phoneStar = (TextView) bindings[22];
        Barrier registrationTypeBarrier = (Barrier) bindings[26];
        Barrier termsOfUseBarrier = (Barrier) bindings[27];
        TextView headerTitle = (TextView) bindings[18];
        this.termsCheckBox.setTag(null);
        this.submitButton.setTag(null);
        this.loginInput.setTag(null);
        this.titleText.setTag(null);
        this.passwordLessButton.setTag(null);
        this.registerButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[17];
        this.progressBar.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.passwordHint.setTag(null);
        this.passwordSubtitle.setTag(null);
        this.hintInput.setTag(null);
        this.withPasswordLink.setTag(null);
        this.withoutPasswordLink.setTag(null);
        this.employeeHint.setTag(null);
        this.loginButton.setTag(null);
        this.logoImage.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The listeners are created after super() returns because they capture this. Their numbers
        // must keep matching the cases in handleClick.
        this.loginClickListener = new ClickListener(this, 6);
        this.mCallback1 = new ClickListener(this, 2);
        this.mCallback5 = new ClickListener(this, 3);
        this.mCallback2 = new ClickListener(this, 4);
        this.mCallback6 = new ClickListener(this, 5);
        this.mCallback3 = new ClickListener(this, 1);
        // Replaces the -1 the field started with by the initial-bind bit alone. Because 0x40 lies
        // in every mask executeBindings tests, the first pass reads all five LiveData and attaches
        // all listeners.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. executeBindings zeroes the bits at its start, so
     * this turns false as soon as a pass begins.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the model before raising 0x20, so the next executeBindings reads the new one. Bit
     * 0x20 lies in every mask except the listener mask 0x40, so all five LiveData are re-read and
     * re-registered, with nulls when the model is null. A null model leaves isEmployee and both
     * password modes false.
     */
    @Override
    public final void setViewModel(AuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local ids are those passed to updateLiveDataRegistration: 0 state, 1 login, 2 password, 3
     * terms, 4 loading. Only fieldId 0 raises the matching bit and returns true. Any other
     * fieldId, or an unknown local id, returns false and marks nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 2 :
                    return onChangeViewModelPassword(fieldId);
            case 0 :
                    return onChangeViewModelState(fieldId);
            // Loading has no helper method. Its bit 0x10 is set inline.
            case 4 :
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 0x10L;
                        }
                        return true;
                    }
                    return false;
            case 1 :
                    return onChangeViewModelLogin(fieldId);
            case 3 :
                    return onChangeViewModelTermsAccepted(fieldId);
        }
        return false;
    }
    /**
     * Each helper ORs its bit under the lock. A concurrent executeBindings snapshot therefore
     * either includes the bit or leaves it set for the next pass.
     */
    public final boolean onChangeViewModelState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTermsAccepted(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLogin(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing together under the lock means a change reported while this method
        // runs sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AuthViewModel viewModel = mViewModel;
        String hint;
        boolean withoutPassword;
        boolean withPassword;
        String title;
        Drawable logo;
        Drawable background;
        String login;
        String password;
        boolean loading;
        boolean isEmployee;
        boolean termsAccepted;
        // 0x7f covers every bit. If none is set, all locals take defaults and no view is written,
        // since each later mask also fails.
        if ((0x7fL & dirtyFlags) != 0L) {
            // Mask 0x61 is state, view model and initial bind. For example, a login edit alone
            // gives 0x2, so stateFlags is 0 and the state-driven views are skipped.
            long stateFlags = dirtyFlags & 0x61L;
            if (stateFlags != 0L) {
                MutableLiveData stateData;
                if (viewModel != null) {
                    stateData = viewModel.state;
                } else {
                    stateData = null;
                }
                // Id 0 is the local field id that onFieldChange maps back to bit 0x1.
                updateLiveDataRegistration(0, stateData);
                AuthViewModel.AuthState state;
                if (stateData != null) {
                    state = (AuthViewModel.AuthState) stateData.getValue();
                } else {
                    state = null;
                }
                Function function;
                AuthViewModel.PasswordMode passwordMode;
                if (state != null) {
                    function = state.function;
                    passwordMode = state.passwordMode;
                    hint = state.hint;
                } else {
                    function = null;
                    passwordMode = null;
                    hint = null;
                }
                // A null state leaves function null, so isEmployee is false.
                if (function == Function.EMPLOYEE) {
                    isEmployee = true;
                } else {
                    isEmployee = false;
                }
                // WITH_PASSWORD shows the password views and withoutPasswordLink. WITHOUT_PASSWORD
                // shows withPasswordLink. A null mode shows neither link.
                withoutPassword = passwordMode == AuthViewModel.PasswordMode.WITHOUT_PASSWORD;
                if (passwordMode == AuthViewModel.PasswordMode.WITH_PASSWORD) {
                    withPassword = true;
                } else {
                    withPassword = false;
                }
                if (stateFlags != 0L) {
                    dirtyFlags |= isEmployee ? 5376L : 2688L;
                }
                // With isEmployee true the title is hirer_search_title, the logo logo_employee and
                // the background employee_bg_gradient. With false, including a null state, they
                // are employee_search_title, logo_hirer and hirer_bg_gradient.
                title = this.titleText.getResources()
                        .getString(isEmployee ? R.string.hirer_search_title : R.string.employee_search_title);
                logo = AppCompatResources.getDrawable(logoImage.getContext(),
                        isEmployee ? R.drawable.logo_employee : R.drawable.logo_hirer);
                background = isEmployee ? AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.employee_bg_gradient)
                        : AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.hirer_bg_gradient);
            } else {
                // These defaults are never shown. The views they feed are written only under the
                // same 0x61 mask that computes them.
                title = null;
                isEmployee = false;
                background = null;
                withPassword = false;
                hint = null;
                logo = null;
                withoutPassword = false;
            }
            // Login is re-read when its own bit, the model bit or the initial bit is set (0x62),
            // and is registered under local id 1.
            if ((dirtyFlags & 0x62L) != 0L) {
                MutableLiveData<String> loginData;
                if (viewModel != null) {
                    loginData = viewModel.login;
                } else {
                    loginData = null;
                }
                updateLiveDataRegistration(1, loginData);
                if (loginData != null) {
                    login = loginData.getValue();
                } else {
                    login = null;
                }
            } else {
                login = null;
            }
            // Same pattern for the password under mask 0x64 and local id 2.
            if ((dirtyFlags & 0x64L) != 0L) {
                MutableLiveData<String> passwordData;
                if (viewModel != null) {
                    passwordData = viewModel.password;
                } else {
                    passwordData = null;
                }
                updateLiveDataRegistration(2, passwordData);
                if (passwordData != null) {
                    password = passwordData.getValue();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
            // Terms under mask 0x68 and local id 3. The nullable Boolean goes through
            // BindingMapper.safeUnbox before it is used as a primitive.
            if ((dirtyFlags & 0x68L) != 0L) {
                MutableLiveData<Boolean> termsData;
                if (viewModel != null) {
                    termsData = viewModel.termsAccepted;
                } else {
                    termsData = null;
                }
                updateLiveDataRegistration(3, termsData);
                termsAccepted = BindingMapper.safeUnbox(termsData != null ? termsData.getValue() : null);
            } else {
                termsAccepted = false;
            }
            // Loading under mask 0x70 and local id 4.
            if ((dirtyFlags & 0x70L) != 0L) {
                MutableLiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.loading;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(4, loadingData);
                loading = BindingMapper.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                loading = false;
            }
        } else {
            isEmployee = false;
            loading = false;
            title = null;
            termsAccepted = false;
            background = null;
            withPassword = false;
            hint = null;
            logo = null;
            login = null;
            password = null;
            withoutPassword = false;
        }
        // setChecked runs only when the view differs. A value that just came from checkBoxListener
        // is therefore not written back to the same view.
        if ((dirtyFlags & 0x68L) != 0L) {
            CompoundButton checkBox = this.termsCheckBox;
            if (checkBox.isChecked() != termsAccepted) {
                checkBox.setChecked(termsAccepted);
            }
        }
        // isEmployee shows termsCheckBox, submitButton, passwordLessButton, registerButton and
        // employeeHint. The title, background, hint and logo are set in the same pass.
        if ((dirtyFlags & 0x61L) != 0L) {
            ViewUtils.setVisible(this.termsCheckBox, isEmployee);
            ViewUtils.setVisible(this.submitButton, isEmployee);
            TextViewBindingAdapter.setText(this.titleText, title);
            ViewUtils.setVisible(this.passwordLessButton, isEmployee);
            ViewUtils.setVisible(this.registerButton, isEmployee);
            this.mboundView0.setBackground(background);
            ViewUtils.setVisible(this.passwordLayout, withPassword);
            ViewUtils.setVisible(this.passwordHint, withPassword);
            ViewUtils.setVisible(this.passwordSubtitle, withPassword);
            this.hintInput.setHint(hint);
            ViewUtils.setVisible(this.withPasswordLink, withoutPassword);
            ViewUtils.setVisible(this.withoutPasswordLink, withPassword);
            ViewUtils.setVisible(this.employeeHint, isEmployee);
            this.logoImage.setImageDrawable(logo);
        }
        // Listeners are attached only on the initial bit. A model swap needs no re-attach because
        // the listeners read mViewModel at event time.
        if ((dirtyFlags & 0x40L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, checkBoxListener);
            this.submitButton.setOnClickListener(this.mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.loginInput, null, null, null, loginTextListener);
            this.passwordLessButton.setOnClickListener(this.mCallback2);
            this.registerButton.setOnClickListener(this.mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordTextListener);
            this.withPasswordLink.setOnClickListener(this.mCallback1);
            this.withoutPasswordLink.setOnClickListener(this.mCallback3);
            this.loginButton.setOnClickListener(this.loginClickListener);
        }
        // Each text is pushed only under its own mask, so re-reading state never overwrites what
        // the user typed.
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.loginInput, login);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            ViewUtils.setVisible(this.progressBar, loading);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
    }

    /**
     * Dispatches on the number each ClickListener was built with. Cases 1 and 2 switch the
     * password mode, 3 validates and submits, 4 and 5 raise sign-up events, and 6 navigates. A
     * null model makes every case a no-op.
     */
    @Override
    public final void handleClick(int sourceId) {
        // Posted in place of a copy when the current state is null, so mutableState then receives
        // null.
        AuthViewModel.AuthState noState = null;
        switch(sourceId) {
            case 1: {
                AuthViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData<AuthViewModel.AuthState> mutableState = viewModel.mutableState;
                    // Reads the current value from state and posts into mutableState a Kotlin copy
                    // of that state with WITHOUT_PASSWORD as its mode.
                    AuthViewModel.AuthState state = (AuthViewModel.AuthState) viewModel.state.getValue();
                    mutableState.setValue(state != null
                            ? AuthViewModel.AuthState.copy$default(state, AuthViewModel.PasswordMode.WITHOUT_PASSWORD, null, null, null, null, 61)
                            : noState);
                }
                break;
            }
            case 2: {
                AuthViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData<AuthViewModel.AuthState> mutableState = viewModel.mutableState;
                    AuthViewModel.AuthState state = (AuthViewModel.AuthState) viewModel.state.getValue();
                    mutableState.setValue(state != null
                            ? AuthViewModel.AuthState.copy$default(state, AuthViewModel.PasswordMode.WITH_PASSWORD, null, null, null, null, 61)
                            : noState);
                }
                break;
            }
            case 3: {
                AuthViewModel viewModel = mViewModel;
                // busy blocks repeated submits. Each failing check below sets it back to false,
                // while success leaves it true.
                if (viewModel != null && !viewModel.busy) {
                    viewModel.busy = true;
                    LiveData loginData = viewModel.login;
                    String login = (String) loginData.getValue();
                    String fallbackMessage = "";
                    StringResources resources = viewModel.resources;
                    Pair result;
                    // Checks run in this order and the first failure wins: empty login, leading
                    // space, email format, length over 255, empty password in WITH_PASSWORD mode,
                    // phone validity, and terms explicitly declined.
                    validation: {
                        // A null login passes the empty, space and email checks, and the length
                        // check is skipped for it.
                        if (login != null && login.length() == 0) {
                            viewModel.busy = false;
                            result = new Pair<>(Boolean.FALSE,
                                    resources.getString(R.string.login_or_password_is_empty_error));
                        } else {
                            String trimmedLogin = (String) loginData.getValue();
                            if (trimmedLogin != null && StringsKt.startsWith(trimmedLogin, " ", false)) {
                                viewModel.busy = false;
                                result = new Pair<>(Boolean.FALSE,
                                        resources.getString(R.string.login_start_with_space_error));
                            } else {
                                String emailLogin = (String) loginData.getValue();
                                if (emailLogin != null && !EmailValidator.isValid(emailLogin)) {
                                    viewModel.busy = false;
                                    result = new Pair<>(Boolean.FALSE,
                                            resources.getString(R.string.login_email_not_valid));
                                } else {
                                    // A 256-character login fails with login_to_long_error, while
                                    // exactly 255 passes. break validation skips the remaining
                                    // checks with the result already set.
                                    if (loginData.getValue() != null) {
                                        String longLogin = (String) loginData.getValue();
                                        Integer length;
                                        if (longLogin != null) {
                                            length = longLogin.length();
                                        } else {
                                            length = null;
                                        }
                                        Intrinsics.checkNotNull(length);
                                        if (length.intValue() > 255) {
                                            viewModel.busy = false;
                                            result = new Pair<>(Boolean.FALSE,
                                                    resources.getString(R.string.login_to_long_error));
                                            break validation;
                                        }
                                    }
                                    LiveData stateData = viewModel.state;
                                    AuthViewModel.AuthState state = (AuthViewModel.AuthState) stateData.getValue();
                                    String password;
                                    // The password is checked only in WITH_PASSWORD mode, and a
                                    // null password passes.
                                    if ((state != null ? state.passwordMode : null) == AuthViewModel.PasswordMode.WITH_PASSWORD
                                            && (password = viewModel.password.getValue()) != null && password.length() == 0) {
                                        viewModel.busy = false;
                                        result = new Pair<>(Boolean.FALSE,
                                                resources.getString(R.string.login_or_password_is_empty_error));
                                    } else {
                                        // The phone check is skipped only when phoneCheckDisabled
                                        // is exactly TRUE. A null value still runs it.
                                        Object phoneCheckDisabled = viewModel.phoneCheckDisabled.getValue();
                                        Boolean valid = Boolean.TRUE;
                                        if (!Intrinsics.areEqual(phoneCheckDisabled, valid)) {
                                            AuthViewModel.AuthState phoneState = (AuthViewModel.AuthState) stateData.getValue();
                                            String phoneNumber;
                                            // A missing phone number or country code is validated
                                            // as "".
                                            if (phoneState == null || (phoneNumber = phoneState.phoneNumber) == null) {
                                                phoneNumber = "";
                                            }
                                            AuthViewModel.AuthState codeState = (AuthViewModel.AuthState) stateData.getValue();
                                            String countryCode;
                                            if (codeState == null || (countryCode = codeState.countryCode) == null) {
                                                countryCode = "";
                                            }
                                            if (!androidx.lifecycle.PhoneCheck.isValidForCountry(phoneNumber, countryCode)) {
                                                viewModel.busy = false;
                                                result = new Pair<>(Boolean.FALSE,
                                                        resources.getString(R.string.phone_is_invalid));
                                                break validation;
                                            }
                                        }
                                        Object accepted = viewModel.termsAccepted.getValue();
                                        Boolean notAccepted = Boolean.FALSE;
                                        // Only an explicit FALSE fails this check. A null
                                        // termsAccepted passes.
                                        if (Intrinsics.areEqual(accepted, notAccepted)) {
                                            viewModel.busy = false;
                                            result = new Pair<>(notAccepted,
                                                    resources.getString(R.string.accept_terms_of_use));
                                        } else {
                                            // The only passing result. It carries no message.
                                            result = new Pair<>(valid, null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    boolean isValid = (Boolean) result.getFirst();
                    String message = (String) result.getSecond();
                    if (isValid) {
                        // On success, launches OnRegisterCoroutine in the view model's scope and
                        // breaks out, so no error event is posted.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new OnRegisterCoroutine(viewModel, null), 3);
                        break;
                    }
                    // On failure, posts the message as an Event, falling back to "" when the
                    // message is null.
                    viewModel.errorMessage.setValue(new Event<>(message != null ? message : fallbackMessage));
                }
                break;
            }
            // Sets busy and raises googleSignUpEvent. Nothing here clears busy again.
            case 4: {
                AuthViewModel viewModel = mViewModel;
                if (viewModel != null && !viewModel.busy) {
                    viewModel.busy = true;
                    viewModel.googleSignUpEvent.setValue(new Event<>(Unit.INSTANCE));
                }
                break;
            }
            // Does the busy check-and-set while holding the view model's monitor, then raises
            // yandexSignUpEvent.
            case 5: {
                AuthViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    synchronized (viewModel) {
                        if (!viewModel.busy) {
                            viewModel.busy = true;
                            viewModel.yandexSignUpEvent.setValue(new Event<>(Unit.INSTANCE));
                        }
                    }
                }
                break;
            }
            // Has no busy guard and always posts ScreenType.LOGIN when a model is present.
            case 6: {
                AuthViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.navigationEvent.setValue(new Event<>(AuthViewModel.ScreenType.LOGIN));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Replaces any pending bits with 0x40 instead of adding to them. Since 0x40 lies in every
     * mask, nothing is lost: the next pass re-reads all values and re-attaches the listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Only BR.viewModel is accepted, and it goes through setViewModel. Any other id returns false
     * and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((AuthViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
