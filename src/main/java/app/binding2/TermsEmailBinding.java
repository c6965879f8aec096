/*
 * Two-way binding for the e-mail registration form. executeBindings copies the view model's
 * EmailState into the check box, e-mail field, message, error icon and progress bar, and the
 * listeners it installs write input back. Ticking the box or typing replaces the state with a copy
 * that changes one field, and the watched state then triggers another rebind. The continue button
 * validates the e-mail and either launches the add-email coroutine or stores an error, and the
 * hint text launches sign-in. A long of dirty bits, guarded by synchronized blocks, records what
 * changed between rebinds.
 */
package app.binding2;

import ru.brametra.android.web.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.coroutine.CoroutineLauncher;
import androidx.databinding.ViewDataBindingKtx;
import app.register.email.EmailState;
import app.register.email.EmailViewModel;
import app.register.email.OnAddEmailContinuation;
import app.register.email.OnSignInContinuation;
import listeners.CheckedChangeListener;
import listeners.ClickListener;
import listeners.TextHandler;
import observable.MutableState;
import observable.ObservableBoolean2;
import observable.ObservableField;
import ui.ViewUtils;
import kotlin.Pair;
import validation.EmailValidator;

import ru.brametra.android.web.R;

public final class TermsEmailBinding extends FormBaseBinding implements ClickListener.ClickHandler, TextHandler.TextChangeListener, CheckedChangeListener.Listener {
    /**
     * Maps the ids of views that take no binding expression to slots 8 to 14 of the array
     * mapBindings fills; slots 0 to 7 hold the bound views.
     */
    public static final SparseIntArray sViewIds;
    public final ClickListener signInListener;
    public final CheckedChangeListener checkboxListener;
    /**
     * Bit 1 means the state changed, bit 2 the view model, bit 4 that listeners and one-time setup
     * are due; zero means nothing is pending.
     */
    public long dirtyFlags;
    public final ProgressBar progressBar;
    public final TextHandler emailTextListener;
    public final ClickListener continueListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.work_here_logo, 8);
        sViewIds.put(R.id.title, 9);
        sViewIds.put(R.id.gl0, 10);
        sViewIds.put(R.id.email_star, 11);
        sViewIds.put(R.id.email_label, 12);
        sViewIds.put(R.id.term_of_use_employee, 13);
        sViewIds.put(R.id.term_of_use_barrer, 14);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public TermsEmailBinding(View view) {
        // 15 slots cover indexes 0 to 14, the largest being the barrier from sViewIds.
        this(view, mapBindings(view, 15, sViewIds));
    }

    private TermsEmailBinding(View view, Object[] bindings) {
        super(view, (AppCompatCheckBox) bindings[4], (AppCompatEditText) bindings[1], (TextView) bindings[3], (ImageView) bindings[2], (Button) bindings[5], (TextView) bindings[13], (TextView) bindings[6]);
        this.dirtyFlags = -1;
        TextView emailLabel = (TextView) bindings[12];
        TextView emailStar = (TextView) bindings[11];
        Guideline guideline = (Guideline) bindings[10];
        Barrier barrier = (Barrier) bindings[14];
        TextView title = (TextView) bindings[9];
        ImageView logo = (ImageView) bindings[8];
        this.termsCheckBox.setTag(null);
        this.emailEdit.setTag(null);
        this.emailMessage.setTag(null);
        this.emailErrorIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.continueButton.setTag(null);
        this.hintText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The numbers are source ids handed back to onClick and onCheckedChanged: 4 for the
        // sign-in hint, 3 for continue, 2 for the check box.
        this.signInListener = new ClickListener(this, 4);
        this.emailTextListener = new TextHandler(this);
        this.continueListener = new ClickListener(this, 3);
        this.checkboxListener = new CheckedChangeListener(this, 2);
        synchronized (this) {
            // Only bit 4 is set, yet the first executeBindings still reads the state because the
            // state mask 7 includes bit 4.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Local field 0 is the state registered in executeBindings; any other id is not handled
        // here.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField field = (ObservableField) object;
        // Field id 0 marks the whole value changed, so bit 1 is set and the state is reread on the
        // next rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(EmailViewModel emailViewModel) {
        this.viewModel = emailViewModel;
        synchronized (this) {
            // Bit 2 makes the next rebind register with the new model's state and reread it.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Flags are read and cleared under the lock, so a change arriving during the rebind sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmailViewModel emailViewModel = this.viewModel;
        // bit 1: state flow, bit 2: view model
        long stateDirty = 7 & dirty;
        EmailState value = null;
        // Re-registering on each state or model change moves observation to the current model's
        // state, or drops it when the model is null.
        if (stateDirty != 0) {
            ObservableBoolean2 observableBoolean2 = emailViewModel != null ? emailViewModel.state : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, observableBoolean2);
            value = observableBoolean2 != null ? (EmailState) observableBoolean2.flow.getValue() : null;
        }
        boolean accepted = false;
        boolean inProgress = false;
        boolean emailErrorActive = false;
        String emailFieldMessage = null;
        String email = null;
        if (value != null) {
            email = value.email;
            accepted = value.accepted;
            inProgress = value.inProgress;
            emailErrorActive = value.emailErrorActive;
            emailFieldMessage = value.emailFieldMessage;
        }
        if (stateDirty != 0) {
            CompoundButton checkBox = this.termsCheckBox;
            // setChecked runs only when the box differs, and the listener then receives a value
            // equal to the state, so onCheckedChanged writes nothing back.
            if (checkBox.isChecked() != accepted) {
                checkBox.setChecked(accepted);
            }
            TextViewBindingAdapter.setText(this.emailEdit, email);
            TextViewBindingAdapter.setText(this.emailMessage, emailFieldMessage);
            ViewUtils.setVisible(this.emailErrorIcon, emailErrorActive);
            ViewUtils.setVisible(this.progressBar, inProgress);
        }
        // Bit 4 comes only from the constructor and invalidateAll, so listeners and the underline
        // are installed on a first or full rebind, not on each state change.
        if ((dirty & 4) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, this.checkboxListener, null);
            // The text listener fills the after-text-changed slot, so afterTextChanged receives
            // every edit.
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, this.emailTextListener, null);
            this.continueButton.setOnClickListener(this.continueListener);
            ViewUtils.underline(this.hintText);
            this.hintText.setOnClickListener(this.signInListener);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Id 3 is the continue button: a valid e-mail starts OnAddEmailContinuation in the model's
        // scope, and an invalid one stores an error in the state.
        if (sourceId == 3) {
            EmailViewModel emailViewModel = this.viewModel;
            if (emailViewModel != null) {
                MutableState mutableState = emailViewModel.mutableState;
                String email = ((EmailState) mutableState.getValue()).email;
                // Throws if the stored e-mail is null.
                Intrinsics.checkNotNullParameter(email, "<this>");
                // The pair is (valid, message); the message is the email_not_valid string only
                // when validation fails.
                Pair pair = !EmailValidator.isValid(email) ? new Pair<>(Boolean.FALSE, emailViewModel.resourcesRepository.getString(R.string.email_not_valid)) : new Pair<>(Boolean.TRUE, null);
                boolean booleanValue = (Boolean) pair.getFirst();
                String message = (String) pair.getSecond();
                if (booleanValue) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(emailViewModel), null, null, new OnAddEmailContinuation(emailViewModel, null), 3);
                } else {
                    // Copy mask 19 (binary 10011) keeps the first, second and fifth fields and
                    // replaces the third with true and the fourth with the message, or an empty
                    // string if it is null.
                    mutableState.setValue(EmailState.copy$default((EmailState) emailViewModel.state.flow.getValue(), false, null, true, message == null ? "" : message, false, 19));
                }
            }
        } else if (sourceId == 4) {
            EmailViewModel emailViewModel2 = this.viewModel;
            if (emailViewModel2 != null) {
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(emailViewModel2), null, null, new OnSignInContinuation(emailViewModel2, null), 3);
            }
        }
    }

    /** The typed e-mail goes into the state (copy mask 29 keeps every field but the e-mail). */
    @Override
    public final void afterTextChanged(android.text.Editable text) {
        EmailViewModel emailViewModel = this.viewModel;
        if (emailViewModel != null) {
            MutableState mutableState = emailViewModel.mutableState;
            EmailState state = (EmailState) mutableState.getValue();
            // A null Editable counts as an empty e-mail, and the equality check stops the rebind's
            // own setText from writing an identical state back.
            String email = text != null ? text.toString() : "";
            if (!email.equals(state.email)) {
                mutableState.setValue(EmailState.copy$default(state, false, email, false, null, false, 29));
            }
        }
    }

    @Override
    public final void onCheckedChanged(boolean checked) {
        EmailViewModel emailViewModel = this.viewModel;
        if (emailViewModel != null) {
            ObservableBoolean2 observableBoolean2 = emailViewModel.state;
            // Only a real change against the stored accepted flag writes state; mask 30 (binary
            // 11110) replaces just the first field with the new value.
            if (checked != ((EmailState) observableBoolean2.flow.getValue()).accepted) {
                EmailState value = EmailState.copy$default((EmailState) observableBoolean2.flow.getValue(), checked, null, false, null, false, 30);
                emailViewModel.mutableState.setValue(value);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resetting to 4 alone still refreshes the state views, because 4 lies inside the
            // state mask 7.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is known; any other id returns false so the caller can tell
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((EmailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
