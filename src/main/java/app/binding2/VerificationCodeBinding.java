/*
 * Two-way binding for the code-verification screen. executeBindings reads the view model's
 * VerificationState and its code flow and pushes them into the question, description, error, logo,
 * background, progress and button visibility, while listeners send taps and typed code back. Dirty
 * bits decide what is refreshed, so a rebind caused only by the code leaves the state views alone.
 * The code field is bound both ways: the inverse listener copies its text into codeFlow, and
 * codeFlow changes write the text back. Each tap reaches onClick as a numeric source id that maps
 * to a view-model call or a coroutine launched in the model's scope.
 */
package app.binding2;

import ru.brametra.android.web.BR;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.coroutine.CoroutineLauncher;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.InverseBindingListener;
import listeners.ClickListener;
import listeners.TextListenerImpl;
import observable.MutableState;
import observable.ObservableBoolean;
import observable.ObservableBoolean2;
import observable.ObservableField;
import ui.ViewUtils;
import app.verification.OnBackSuspend;
import app.verification.OnLoginSuspend;
import app.verification.RecallCodeWhatsAppCoroutine;
import app.verification.VerificationState;
import app.verification.VerificationViewModel;

import ru.brametra.android.web.R;
import ru.brametra.android.web.config.CodeVerificationType;
import ru.brametra.android.web.config.Function;
import ru.brametra.android.web.config.VerificationType;

public final class VerificationCodeBinding extends BaseVerificationBinding implements ClickListener.ClickHandler, TextListenerImpl.TextChangeListener {
    /**
     * Views without binding expressions go to slots 13 to 16 of the 17-slot array that mapBindings
     * fills; slots 0 to 12 are the bound views.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Runs when the code field's text changes and stores it in codeFlow, the reverse half of the
     * binding whose forward half is the setText at the end of executeBindings.
     */
    public final InverseBindingListener codeInverseListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseVerificationBinding binding = VerificationCodeBinding.this;
            String text = TextViewBindingAdapter.getTextString(binding.codeInput);
            VerificationViewModel verificationViewModel = binding.viewModel;
            if (verificationViewModel != null) {
                MutableState mutableState = verificationViewModel.codeFlow;
                if (mutableState != null) {
                    mutableState.setValue(text);
                }
            }
        }
    };
    /**
     * Bits: 1 state, 2 code flow, 4 view model, 8 one-time setup; mask 13 selects the state views
     * and mask 14 the code field.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final ClickListener verifyHirerClick;
    public final ClickListener loginClick;
    public final ClickListener verifyEmployeeClick;
    public final ClickListener backClick;
    public final TextListenerImpl codeTextListener;
    public final ClickListener recallWhatsAppClick;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 13);
        sViewIds.put(R.id.gl0, 14);
        sViewIds.put(R.id.verification_code_question, 15);
        sViewIds.put(R.id.buttons_barrier, 16);
    }

    public VerificationCodeBinding(View view) {
        this(view, mapBindings(view, 17, sViewIds));
    }

    private VerificationCodeBinding(View view, Object[] bindings) {
        super(view, (TextView) bindings[3], (Button) bindings[7], (Button) bindings[8], (TextView) bindings[2], (Button) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (AppCompatEditText) bindings[4], (TextView) bindings[6], (ImageView) bindings[5], (TextView) bindings[15], (ImageView) bindings[1]);
        Barrier barrier = (Barrier) bindings[16];
        TextView textView = (TextView) bindings[13];
        Guideline guideline = (Guideline) bindings[14];
        this.questionText.setTag(null);
        this.employeeConfirmButton.setTag(null);
        this.hirerConfirmButton.setTag(null);
        this.descriptionText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        ProgressBar progressBar = (ProgressBar) bindings[12];
        this.progressBar = progressBar;
        progressBar.setTag(null);
        this.whatsAppButton.setTag(null);
        this.resendText.setTag(null);
        this.loginText.setTag(null);
        this.codeInput.setTag(null);
        this.errorText.setTag(null);
        this.errorIcon.setTag(null);
        this.logoImage.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // These ids come back in onClick: 2 employee confirm, 3 hirer confirm, 4 WhatsApp recall,
        // 5 resend text, 6 login text; the text listener uses 1.
        this.verifyHirerClick = new ClickListener(this, 3);
        this.loginClick = new ClickListener(this, 6);
        this.verifyEmployeeClick = new ClickListener(this, 2);
        this.backClick = new ClickListener(this, 5);
        this.codeTextListener = new TextListenerImpl(this, 1);
        this.recallWhatsAppClick = new ClickListener(this, 4);
        synchronized (this) {
            // 8 lies in both masks 13 and 14, so the first rebind fills every view as well as
            // installing the listeners.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the state, handled by onInputChanged; local field 1 is codeFlow, whose
        // change sets bit 2 so only the code text is rewritten.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            ObservableBoolean code = (ObservableBoolean) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        ObservableField state = (ObservableField) object;
        return onInputChanged(fieldId);
    }

    @Override
    public final void setViewModel(VerificationViewModel verificationViewModel) {
        this.viewModel = verificationViewModel;
        synchronized (this) {
            // Bit 4 lies in both masks, so a new model rereads state and code and re-registers
            // both observations.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Reading and clearing under the lock means a change arriving mid-rebind sets fresh bits
        // for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VerificationViewModel verificationViewModel = this.viewModel;
        boolean showWhatsApp;
        boolean isEmployee;
        boolean showResend;
        boolean isHirer;
        boolean showProgress;
        String question;
        Drawable background;
        Drawable logo;
        String hint;
        String confirmText;
        String code;
        String errorMessage;
        String description;
        boolean errorEmpty;
        // 15 covers all four bits; when none is set every value is cleared and no view is touched.
        if ((15 & dirty) != 0) {
            long stateDirty = dirty & 13;
            // Example: a code-only change gives dirty 2, and 2 & 13 is 0, so the state is not
            // reread and the later mask-13 block is skipped.
            if (stateDirty != 0) {
                ObservableBoolean2 observableBoolean2 = verificationViewModel != null ? verificationViewModel.state : null;
                // Registration follows the current model's state and drops observation when the
                // model is null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, observableBoolean2);
                VerificationState value = observableBoolean2 != null ? (VerificationState) observableBoolean2.flow.getValue() : null;
                Function function;
                VerificationType verificationType;
                if (value != null) {
                    errorMessage = value.errorMessage;
                    function = value.function;
                    description = value.description;
                    verificationType = value.verificationType;
                    question = value.question;
                    showResend = value.showResend;
                    showProgress = value.showProgress;
                    hint = value.hint;
                    showWhatsApp = value.showWhatsApp;
                } else {
                    showProgress = false;
                    hint = null;
                    question = null;
                    showResend = false;
                    function = null;
                    description = null;
                    verificationType = null;
                    showWhatsApp = false;
                    errorMessage = null;
                }
                // errorEmpty is true for a null or empty message and is handed to setGone for the
                // error icon.
                errorEmpty = TextUtils.isEmpty(errorMessage);
                // A function that is neither EMPLOYEE nor HIRER, including null, leaves both flags
                // false, so both confirm buttons get setVisible with false.
                isEmployee = function == Function.EMPLOYEE;
                isHirer = function == Function.HIRER;
                boolean isRegistration = verificationType == VerificationType.REGISTRATION;
                if (stateDirty != 0) {
                    dirty |= isEmployee ? 160 : 80;
                }
                if ((dirty & 13) != 0) {
                    dirty |= isRegistration ? 512 : 256;
                }
                // Anything but an employee, including a missing state, gets the hirer logo and,
                // below, the hirer gradient.
                logo = AppCompatResources.getDrawable(this.logoImage.getContext(),
                        isEmployee ? R.drawable.logo_employee : R.drawable.logo_hirer);
                if (isEmployee) {
                    background = AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.employee_bg_gradient);
                } else {
                    background = AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.hirer_bg_gradient);
                }
                // Only the employee button takes its text from R.string.confirm; the hirer
                // button's text is not set here.
                confirmText = this.employeeConfirmButton.getResources().getString(R.string.confirm);
            } else {
                background = null;
                confirmText = null;
                hint = null;
                logo = null;
                question = null;
                showResend = false;
                showProgress = false;
                isEmployee = false;
                isHirer = false;
                description = null;
                showWhatsApp = false;
                errorMessage = null;
                errorEmpty = false;
            }
            if ((dirty & 14) != 0) {
                // Registering as local field 1 makes a codeFlow emission arrive in onFieldChange
                // with that id.
                MutableState codeState = verificationViewModel != null ? verificationViewModel.codeFlow : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, codeState);
                if (codeState != null) {
                    code = (String) codeState.getValue();
                } else {
                    code = null;
                }
            } else {
                code = null;
            }
        } else {
            errorMessage = null;
            background = null;
            confirmText = null;
            hint = null;
            logo = null;
            question = null;
            showResend = false;
            showProgress = false;
            isEmployee = false;
            isHirer = false;
            errorEmpty = false;
            showWhatsApp = false;
            description = null;
            code = null;
        }
        // Mask 13 is bits 1, 4 and 8, so state views refresh on a state change, a new model or a
        // full rebind, but not on a code-only change.
        if ((dirty & 13) != 0) {
            TextViewBindingAdapter.setText(this.questionText, question);
            TextViewBindingAdapter.setText(this.employeeConfirmButton, confirmText);
            ViewUtils.setVisible(this.employeeConfirmButton, isEmployee);
            ViewUtils.setVisible(this.hirerConfirmButton, isHirer);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            // The gradient goes on the root layout, so the whole screen switches between the
            // employee and hirer backgrounds.
            this.rootLayout.setBackground(background);
            ViewUtils.setVisible(this.progressBar, showProgress);
            ViewUtils.setVisible(this.whatsAppButton, showWhatsApp);
            ViewUtils.setVisible(this.resendText, showResend);
            this.codeInput.setHint(hint);
            TextViewBindingAdapter.setText(this.errorText, errorMessage);
            ViewUtils.setGone(this.errorIcon, errorEmpty);
            this.logoImage.setImageDrawable(logo);
        }
        // Bit 8 comes only from the constructor and invalidateAll, so click handlers, underlines
        // and text watchers are installed once per full rebind.
        if ((8 & dirty) != 0) {
            this.employeeConfirmButton.setOnClickListener(this.verifyEmployeeClick);
            this.hirerConfirmButton.setOnClickListener(this.verifyHirerClick);
            this.whatsAppButton.setOnClickListener(this.recallWhatsAppClick);
            ViewUtils.underline(this.resendText);
            this.resendText.setOnClickListener(this.backClick);
            ViewUtils.underline(this.loginText);
            this.loginText.setOnClickListener(this.loginClick);
            // codeTextListener fills the on-text-changed slot, so each edit calls
            // onCallbackAction; the inverse listener fills the attribute-changed slot that writes
            // codeFlow.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, this.codeTextListener, null, this.codeInverseListener);
        }
        if ((14 & dirty) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // echoing back what the user just typed does not rewrite the field.
            TextViewBindingAdapter.setText(this.codeInput, code);
        }
    }

    /**
     * Handles the state observable: field id 0 sets bit 1, and any other id reports no change.
     */
    public final boolean onInputChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCallbackAction() {
        VerificationViewModel verificationViewModel = this.viewModel;
        if (verificationViewModel != null) {
            verificationViewModel.clearFieldsMessages();
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Ids 2 and 3, the employee and hirer confirm buttons, both call onVerify.
        if (sourceId == 2) {
            VerificationViewModel verificationViewModel = this.viewModel;
            if (verificationViewModel != null) {
                verificationViewModel.onVerify();
            }
        } else if (sourceId == 3) {
            VerificationViewModel verificationViewModel2 = this.viewModel;
            if (verificationViewModel2 != null) {
                verificationViewModel2.onVerify();
            }
        } else if (sourceId == 4) {
            VerificationViewModel verificationViewModel4 = this.viewModel;
            if (verificationViewModel4 != null) {
                ObservableBoolean2 observableBoolean2 = verificationViewModel4.state;
                VerificationState value = (VerificationState) observableBoolean2.flow.getValue();
                CodeVerificationType oldType = value != null ? value.codeVerificationType : null;
                Log.d(verificationViewModel4.getTag(), "onRecallCodeWhatsApp: old code verification type: " + oldType);
                verificationViewModel4.startRecallTimer();
                // Mask 130551 has all 17 low bits set except those worth 8 and 512, so only the
                // fourth field (set to WHATSAPP) and the tenth (the confirmation_by_whats_app
                // string) are replaced, and the other arguments, including the false, are ignored.
                VerificationState copy = VerificationState.copy$default((VerificationState) observableBoolean2.flow.getValue(), null, null, null, CodeVerificationType.WHATSAPP, null, null, null, null, false, verificationViewModel4.resourcesRepository.getString(R.string.confirmation_by_whats_app), null, null, false, null, false, null, 0, 130551);
                verificationViewModel4.stateFlow.setValue(copy);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(verificationViewModel4), null, null, new RecallCodeWhatsAppCoroutine(verificationViewModel4, oldType, null), 3);
            }
        } else if (sourceId == 5) {
            VerificationViewModel verificationViewModel3 = this.viewModel;
            if (verificationViewModel3 != null) {
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(verificationViewModel3), null, null, new OnLoginSuspend(verificationViewModel3, null), 3);
            }
        } else if (sourceId == 6) {
            VerificationViewModel verificationViewModel5 = this.viewModel;
            if (verificationViewModel5 != null) {
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(verificationViewModel5), null, null, new OnBackSuspend(verificationViewModel5, null), 3);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 lies in masks 13 and 14, so this alone refreshes every view and reinstalls the
            // listeners.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is handled; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((VerificationViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
