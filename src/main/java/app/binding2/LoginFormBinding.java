/*
 * Binds the login form layout to a LoginViewModel. It copies the view model's state, email and
 * password flows into the views, and writes user edits back through two text watchers. Updates
 * arrive through onFieldChange, setViewState and invalidateAll, which set bits in dirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those bits under the lock and
 * touches only the views the bits cover. Each button click goes through a ClickListener carrying a
 * numeric id to onRequestAction, which validates input where needed and launches the matching
 * routine in the view model's coroutine scope.
 */
package app.binding2;

import ru.brametra.android.web.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.Pair;
import callback.ClickListener;
import app.coroutine.CoroutineLauncher;
import androidx.databinding.ViewDataBindingKtx;
import databinding.BindingMapper;
import androidx.databinding.InverseBindingListener;
import flow.MutableState;
import flow.ObservableBoolean;
import flow.ObservableBoolean2;
import flow.ObservableField;
import app.login2.GoogleSignInRoutine;
import app.login2.LoginAction;
import app.login2.LoginState;
import app.login2.LoginViewModel;
import app.login2.LoginWithoutPasswordRoutine;
import app.login2.RegisterRoutine;
import app.login2.RestorePasswordRoutine;
import app.login2.YandexSignInRoutine;
import ru.brametra.android.web.R;
import ru.brametra.android.web.config.CodeVerificationType;
import app.support.Event;
import kotlin.text.StringsKt;
import app.ui.ViewUtils;
import validation.EmailValidator;

/**
 * Implements ClickHandler so that each ClickListener created in the constructor calls back into
 * onRequestAction with its own id.
 */
public final class LoginFormBinding extends LoginFormBindingBase implements ClickListener.ClickHandler {
    public final ClickListener registerListener;
    public final ClickListener googleListener;
    public final ClickListener passwordModeListener;
    public final ClickListener signInListener;
    public final ClickListener yandexListener;
    public final ClickListener forgotPasswordListener;

    /**
     * Two-way binding for the login field: when loginInput's text changes, the new text is copied
     * into the view model's emailState. With no view model or no emailState the edit is dropped
     * and only the field keeps it.
     */
    public final InverseBindingListener loginWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newText = TextViewBindingAdapter.getTextString(loginInput);

            LoginViewModel vModel = viewModel;
            if (vModel != null) {
                MutableState mutable = vModel.emailState;
                if (mutable != null) {
                    mutable.setValue(newText);
                }
            }
        }
    };

    /**
     * Same as loginWatcher, but copies passwordInput into passwordState.
     */
    public final InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newText = TextViewBindingAdapter.getTextString(passwordInput);

            LoginViewModel vModel = viewModel;
            if (vModel != null) {
                MutableState mutable = vModel.passwordState;
                if (mutable != null) {
                    mutable.setValue(newText);
                }
            }
        }
    };

    /**
     * Bits of pending work: 0x1 state changed, 0x2 email changed, 0x4 password changed, 0x8 new
     * view model, 0x10 full rebind. 0x20 and 0x40 are only ever added to the local copy inside
     * executeBindings. The constructor replaces the -1 start value with 0x10.
     */
    public long dirtyFlags = -1L;

    /**
     * Filled from slot 13 and kept here, while the base class receives slots 1 to 12.
     */
    public final ProgressBar progressBar;

    /**
     * Gives views found by layout id fixed slots 14 to 20 in the array built by mapBindings, which
     * is sized 21 to hold slot 0 (the root ConstraintLayout) through slot 20.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.work_here_logo, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.functions_title, 16);
        sViewsWithIds.put(R.id.gl0, 17);
        sViewsWithIds.put(R.id.login_star, 18);
        sViewsWithIds.put(R.id.login_label, 19);
        sViewsWithIds.put(R.id.employee_spacer, 20);
    }

    public LoginFormBinding(View root) {
        this(root, BindingMapper.mapBindings(root, 21, sViewsWithIds));
    }

    /**
     * Unpacks the mapped views: slots 1 to 12 go to the base class in the order its constructor
     * expects, slot 13 is the progress bar and slot 0 is the root layout. Slots 14 to 20 are not
     * passed on.
     */
    private LoginFormBinding(View root, Object[] bindings) {
        super(
                root,
                (Button) bindings[8],
                (TextView) bindings[6],
                (AppCompatEditText) bindings[1],
                (Button) bindings[9],
                (TextView) bindings[7],
                (Button) bindings[10],
                (TextInputEditText) bindings[5],
                (TextInputLayout) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (Button) bindings[11],
                (TextView) bindings[12]
        );

        // Clears the tag of each view that mapBindings located, now that the view is held in a
        // field.
        this.signInButton.setTag(null);
        this.forgotPasswordLink.setTag(null);
        this.loginInput.setTag(null);
        this.googleButton.setTag(null);
        this.passwordModeLink.setTag(null);
        this.yandexButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = ((ProgressBar) bindings[13]);
        this.progressBar.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.passwordStar.setTag(null);
        this.passwordLabel.setTag(null);
        this.registerButton.setTag(null);
        this.versionText.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view later.
        root.setTag(R.id.dataBinding, this);

        // Each id matches a case number in onRequestAction, e.g. registerListener runs case 6.
        this.registerListener = new ClickListener(this, 6);
        this.googleListener = new ClickListener(this, 4);
        this.passwordModeListener = new ClickListener(this, 2);
        this.signInListener = new ClickListener(this, 3);
        this.yandexListener = new ClickListener(this, 5);
        this.forgotPasswordListener = new ClickListener(this, 1);

        // Sets only the full-rebind bit. Because 0x10 falls inside every mask in executeBindings,
        // the first pass attaches all listeners and reads state, email and password at once.
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the pending bits under the lock, so a change that arrives while views
        // are being updated sets fresh bits for another pass instead of being lost.
        long localDirtyFlags;

        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LoginViewModel viewState = this.viewModel;

        LoginState state = null;
        boolean showLogin = false;
        boolean isView = false;
        boolean isLoading = false;
        String hint = null;
        String version = null;
        String emailValue = null;
        String passwordValue = null;

        // 0x1f covers the five external bits. Each of the three masks below combines its own bit
        // with 0x8 and 0x10, so a new view model or a full rebind re-reads every source.
        if ((0x1fL & localDirtyFlags) != 0) {
            if ((localDirtyFlags & 0x19L) != 0) {
                ObservableBoolean2 cObservable = viewState != null ? viewState.state : null;
                // Registers the state flow under local id 0, the id onFieldChange receives for it.
                // Passing null when there is no view model drops the earlier registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, cObservable);

                if (cObservable != null) {
                    state = (LoginState) cObservable.holder.getValue();
                }

                // With a null state every display value keeps its default: fields hidden, no
                // progress bar, and null label and version text.
                if (state != null) {
                    showLogin = state.showLoginFields;
                    isLoading = state.inProgress;
                    hint = state.loginWithPasswordLabel;
                    version = state.version;
                    isView = showLogin;
                }

                // 0x40 marks that the login fields are shown, 0x20 that they are hidden
                if (showLogin) {
                    localDirtyFlags |= 0x40L;
                } else {
                    localDirtyFlags |= 0x20L;
                }
            }

            if ((localDirtyFlags & 0x1aL) != 0) {
                MutableState emailMutable = null;

                if (viewState != null) {
                    emailMutable = viewState.emailState;
                }

                // Id 1 ties emailState to case 1 of onFieldChange, which sets bit 0x2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, emailMutable);

                if (emailMutable != null) {
                    emailValue = (String) emailMutable.getValue();
                }
            }

            if ((localDirtyFlags & 0x1cL) != 0) {
                MutableState passwordMutable = null;

                if (viewState != null) {
                    passwordMutable = viewState.passwordState;
                }

                // Id 2 ties passwordState to case 2 of onFieldChange, which sets bit 0x4.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, passwordMutable);

                if (passwordMutable != null) {
                    passwordValue = (String) passwordMutable.getValue();
                }
            }
        }

        // Reads loginWithPassword only when 0x40 was added above, meaning the state was read in
        // this pass and showed the login fields; otherwise the value is false.
        boolean localValue = (localDirtyFlags & 0x40L) != 0 && state != null ? state.loginWithPassword : false;

        long stateDirtyFlags = 0x19L & localDirtyFlags;
        boolean visiblePassword = false;
        if (stateDirtyFlags != 0) {
            // The password views show only when both flags hold. For example, showLoginFields true
            // with loginWithPassword false gives false: passwordLayout, passwordStar,
            // passwordLabel and forgotPasswordLink are hidden while the buttons stay visible.
            visiblePassword = showLogin ? localValue : false;
        }

        // Listeners and text watchers are attached only on a full rebind (the constructor or
        // invalidateAll), not on every state change.
        if ((localDirtyFlags & 0x10L) != 0) {
            this.signInButton.setOnClickListener(this.signInListener);
            this.forgotPasswordLink.setOnClickListener(this.forgotPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.loginInput, null, null, null, this.loginWatcher);
            this.googleButton.setOnClickListener(this.googleListener);
            this.passwordModeLink.setOnClickListener(this.passwordModeListener);
            this.yandexButton.setOnClickListener(this.yandexListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordWatcher);
            this.registerButton.setOnClickListener(this.registerListener);
        }

        // All state-driven views are refreshed together. passwordModeLink shows
        // state.loginWithPasswordLabel, which case 2 of onRequestAction swaps on each toggle.
        if (stateDirtyFlags != 0) {
            ViewUtils.setVisible(this.signInButton, showLogin);
            ViewUtils.setVisible(this.forgotPasswordLink, visiblePassword);
            ViewUtils.setVisible(this.googleButton, showLogin);
            TextViewBindingAdapter.setText(this.passwordModeLink, hint);
            ViewUtils.setVisible(this.passwordModeLink, isView);
            ViewUtils.setVisible(this.yandexButton, showLogin);
            ViewUtils.setVisible(this.progressBar, isLoading);
            ViewUtils.setVisible(this.passwordLayout, visiblePassword);
            ViewUtils.setVisible(this.passwordStar, visiblePassword);
            ViewUtils.setVisible(this.passwordLabel, visiblePassword);
            ViewUtils.setVisible(this.registerButton, showLogin);
            TextViewBindingAdapter.setText(this.versionText, version);
        }

        // Writes the state value back into the field. TextViewBindingAdapter.setText returns early
        // when the text is unchanged, so the round trip through loginWatcher does not loop.
        if ((localDirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.loginInput, emailValue);
        }

        if ((localDirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int bindingId, int fieldIndex, Object arg) {
        switch (bindingId) {
            case 0:
                ObservableField observable = (ObservableField) arg;
                return this.onStateChanged(fieldIndex);
            case 1:
                ObservableBoolean state = (ObservableBoolean) arg;
                return this.onLoginFieldChanged(fieldIndex);
            case 2:
                ObservableBoolean observableBoolean = (ObservableBoolean) arg;
                if (fieldIndex != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onRequestAction(int index) {
        switch (index) {
            case 1: {
                LoginViewModel vm = this.viewModel;
                if (vm != null) {
                    CoroutineLauncher.launch(
                        ViewModelKt.getViewModelScope(vm),
                        null,
                        null,
                        new RestorePasswordRoutine(vm, null),
                        3
                    );
                    return;
                }
                break;
            }
            case 2: {
                LoginViewModel vm = this.viewModel;
                if (vm != null) {
                    ObservableBoolean2 state = vm.state;
                    // Flips loginWithPassword and stores a copied state. When the new mode uses a
                    // password, the label offers login_without_password, otherwise
                    // login_with_password, so the link always names the other mode.
                    boolean newIsLoginWithPassword = !((LoginState) state.holder.getValue()).loginWithPassword;
                    MutableState uiState = vm.uiState;
                    LoginState oldState = (LoginState) state.holder.getValue();

                    LoginState newState = LoginState.copy(
                        oldState,
                        false,
                        null,
                        newIsLoginWithPassword,
                        newIsLoginWithPassword
                            ? vm.resourcesRepository.getString2(R.string.login_without_password)
                            : vm.resourcesRepository.getString2(R.string.login_with_password),
                        39
                    );
                    uiState.setValue(newState);
                    return;
                }
                break;
            }
            case 3: {
                LoginViewModel vm = this.viewModel;
                if (vm != null) {
                    // A click while signingIn is true is ignored. Each failed check below resets
                    // the flag to false, while the valid paths leave it true.
                    if (vm.signingIn) {
                        return;
                    }

                    vm.signingIn = true;
                    MutableState emailState = vm.emailState;
                    int emailLength = ((CharSequence) emailState.getValue()).length();
                    MutableState passwordState = vm.passwordState;
                    ObservableBoolean2 state = vm.state;
                    Pair validation;

                    // The checks run in order and the first failure wins: empty login, then, in
                    // password mode only, an empty password, a password starting with a space, or
                    // a password over 255 characters. For example, " abc" in password mode stops
                    // at the space check with password_start_with_space_error.
                    if (emailLength == 0) {
                        vm.signingIn = false;
                        validation = new Pair<>(Boolean.FALSE, vm.resourcesRepository
                                .getString2(R.string.login_or_password_is_empty_error));
                    } else if (((CharSequence) passwordState.getValue()).length() == 0
                            && ((LoginState) state.holder.getValue()).loginWithPassword) {
                        vm.signingIn = false;
                        validation = new Pair<>(Boolean.FALSE, vm.resourcesRepository
                                .getString2(R.string.login_or_password_is_empty_error));
                    } else if (StringsKt.startsWith((String) passwordState.getValue(), " ", false)
                            && ((LoginState) state.holder.getValue()).loginWithPassword) {
                        vm.signingIn = false;
                        validation = new Pair<>(Boolean.FALSE, vm.resourcesRepository
                                .getString2(R.string.password_start_with_space_error));
                    } else if (((LoginState) state.holder.getValue()).loginWithPassword
                            && ((String) passwordState.getValue()).length() > 255) {
                        vm.signingIn = false;
                        validation = new Pair<>(Boolean.FALSE, vm.resourcesRepository
                                .getString2(R.string.password_to_long_error));
                    } else {
                        validation = new Pair<>(Boolean.TRUE, null);
                    }

                    boolean isValid = (Boolean) validation.getFirst();
                    String errorMessage = (String) validation.getSecond();

                    if (isValid) {
                        // In password mode, the login text and the password are launched as a
                        // LoginAction in the view model scope.
                        if (((LoginState) state.holder.getValue()).loginWithPassword) {
                            String emailValue = (String) emailState.getValue();
                            String passwordValue = ((LoginState) state.holder.getValue()).loginWithPassword
                                    ? (String) passwordState.getValue()
                                    : null;
                            CoroutineLauncher.launch(
                                ViewModelKt.getViewModelScope(vm),
                                null,
                                null,
                                new LoginAction(vm, emailValue, passwordValue, null),
                                3
                            );
                            return;
                        }

                        String emailValue = (String) emailState.getValue();
                        CodeVerificationType codeType;

                        // Without a password, a login that passes isEmail gets an EMAIL code;
                        // anything else, whether a phone number or not, gets SMS.
                        if (EmailValidator.isEmail((String) emailState.getValue())) {
                            codeType = CodeVerificationType.EMAIL;
                        } else if (EmailValidator.isPhoneNumber((String) emailState.getValue())) {
                            codeType = CodeVerificationType.SMS;
                        } else {
                            codeType = CodeVerificationType.SMS;
                        }

                        CoroutineLauncher.launch(
                            ViewModelKt.getViewModelScope(vm),
                            null,
                            null,
                            new LoginWithoutPasswordRoutine(vm, emailValue, codeType, null),
                            3
                        );
                        return;
                    }

                    // On a failed check, the state is copied with the error wrapped in an Event,
                    // or an empty string when no message was set.
                    MutableState uiState = vm.uiState;
                    LoginState oldState = (LoginState) state.holder.getValue();
                    Event<String> eventMessage = new Event<>(errorMessage == null ? "" : errorMessage);

                    LoginState newState = LoginState.copy(
                        oldState,
                        false,
                        eventMessage,
                        false,
                        null,
                        61
                    );
                    uiState.setValue(newState);
                }
                break;
            }
            case 4: {
                LoginViewModel vm = this.viewModel;
                if (vm != null) {
                    if (vm.signingIn) {
                        return;
                    }
                    vm.signingIn = true;
                    CoroutineLauncher.launch(
                        ViewModelKt.getViewModelScope(vm),
                        null,
                        null,
                        new GoogleSignInRoutine(vm, null),
                        3
                    );
                }
                break;
            }
            case 5: {
                LoginViewModel vm = this.viewModel;
                if (vm != null) {
                    // Unlike the Google case, the check and the set of signingIn happen while
                    // holding the view model's lock.
                    synchronized (vm) {
                        if (!vm.signingIn) {
                            vm.signingIn = true;
                            CoroutineLauncher.launch(
                                ViewModelKt.getViewModelScope(vm),
                                null,
                                null,
                                new YandexSignInRoutine(vm, null),
                                3
                            );
                        }
                    }
                }
                break;
            }
            case 6: {
                LoginViewModel vm = this.viewModel;
                if (vm != null) {
                    // Registration is launched on every click; it does not look at signingIn.
                    CoroutineLauncher.launch(
                        ViewModelKt.getViewModelScope(vm),
                        null,
                        null,
                        new RegisterRoutine(vm, null),
                        3
                    );
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void setViewState(LoginViewModel viewState) {
        this.viewModel = viewState;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }

    /**
     * Reached for email changes through onFieldChange. It marks bit 0x2 so the next
     * executeBindings pass rewrites loginInput.
     */
    public final boolean onLoginFieldChanged(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Reached for state changes. Bit 0x1 makes the next pass refresh every state-driven view.
     */
    public final boolean onStateChanged(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewState((LoginViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
