/*
 * Binds the phone-entry screen to a PhoneViewModel. R() registers four LiveData sources under
 * local ids 0 to 3 (checked, state, phoneNumber, inProgress). X() turns their changes into dirty
 * bits, setViewModel adds 0x10, and the constructor and invalidateAll set 0x20. Each R() pass
 * takes the bits under the lock, re-reads only the sources whose masks are hit and writes only the
 * views that depend on them. The checkbox is two-way through checkedListener, and clicks come back
 * through ClickListener ids: 1 validates and starts registration, 2 starts sign-in.
 */
package app.binding2;

import ru.brametra.android.web.BR;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import com.hbb20.CountryCodePicker;

import ru.brametra.android.web.R;
import ru.brametra.android.web.config.Function;
import callback.ClickListener;
import app.ui.phone.OnRegisterSuspend;
import app.ui.phone.OnSignInSuspend;
import app.ui.phone.PhoneViewModel;
import app.resources.StringResources;
import ui.ViewUtils;
import app.config.DataValidationHolder;
import app.config.ValidationError;

public final class PhoneInputBindingImpl extends PhoneInputBinding implements ClickListener.ClickHandler {

    /**
     * Maps laid-out view ids to binding slots 10 to 16. Slots 0 to 9 are the views cast in the
     * constructor, so 17 slots cover indices 0 to 16.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.gl0, 11);
        sViewsWithIds.put(R.id.phone_star, 12);
        sViewsWithIds.put(R.id.phone_label, 13);
        sViewsWithIds.put(R.id.phone_layout, 14);
        // Slot 15 is the only mapped view passed on, as the superclass's CountryCodePicker
        // argument.
        sViewsWithIds.put(R.id.loadFullNumber, 15);
        sViewsWithIds.put(R.id.term_of_use_barrer, 16);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    // listeners
    public final ClickListener signInListener;
    public final ClickListener registerListener;
    // inverse binding: pushes the checkbox state back into the view model
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the view first, then the view model field as it is at change time. The value
            // is dropped if no model is set or its checked LiveData is null.
            boolean temporary = checkBox.isChecked();
            PhoneViewModel viewModel3 = viewModel;
            if (viewModel3 != null) {
                androidx.lifecycle.MutableLiveData<Boolean> data = viewModel3.checked;
                if (data != null) {
                    data.setValue(temporary);
                }
            }
        }
    };
    /**
     * One bit per source: 0x1 checked, 0x2 state, 0x4 phoneNumber, 0x8 inProgress, 0x10 viewModel,
     * 0x20 first bind. Read and written only under the lock on this.
     */
    public long mDirtyFlags = -1L;

    public PhoneInputBindingImpl(View root) {
        this(root, mapBindings(null, root, 17, null, sViewsWithIds));
    }
    private PhoneInputBindingImpl(
            View root,
            Object[] bindings) {
        // Nine views go to the superclass in its parameter order, not in slot order. The fields
        // checkBox, phoneInput, label, icon, button, title, subtitle and imageView used below come
        // from that superclass.
        super(root, (AppCompatCheckBox) bindings[5],
                (CountryCodePicker) bindings[15],
                (AppCompatEditText) bindings[2],
                (TextView) bindings[4],
                (ImageView) bindings[3],
                (Button) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (ImageView) bindings[1]);
        // Clears the plain tag of every bound view, so getTag() returns null on them; the binding
        // is stored on the root under R.id.dataBinding just below.
        this.checkBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[9];
        this.progressBar.setTag(null);
        this.phoneInput.setTag(null);
        this.label.setTag(null);
        this.icon.setTag(null);
        this.button.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.imageView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // The ids 2 and 1 are the sourceId values handleClick switches on.
        this.signInListener = new ClickListener(this, 2);
        this.registerListener = new ClickListener(this, 1);
        // Only the constructor sets 0x20, so the first R() pass hits every mask and binds
        // everything, including the listeners.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // Schedules the first pass rather than running R() inside the constructor.
        requestRebind();
    }

    /**
     * True while any change is still waiting for an R() pass.
     */
    @Override
    public final boolean U() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Applies pending changes: reads each source whose bits are set, then writes only the views
     * that depend on it.
     */
    @Override
    public final void R() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits. It is then handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at null or false. A source whose read mask is not hit keeps that
        // default, but its views are skipped as well, because each write mask below equals its
        // read mask.
        androidx.lifecycle.MutableLiveData<Boolean> dataChecked = null;
        // read viewModel.phoneNumber.value
        String dataIconPhoneNumber = null;
        androidx.lifecycle.MutableLiveData<PhoneViewModel.PhoneState> dataValue = null;
        PhoneViewModel.PhoneState dataValue1 = null;
        // read viewModel.checked unboxed
        boolean dataCheckedBoolean = false;
        // read isEmployer ? R.drawable.logo_employee : R.drawable.logo_hirer
        Drawable viewImageViewAndroidDrawableLogoEmployeeViewImageViewAndroidDrawableLogoHirer = null;
        androidx.lifecycle.MutableLiveData<Boolean> dataInprogressSignInPhone = null;
        Boolean dataInprogressSignInPhone1 = null;
        boolean dataInprogressSignInPhoneBoolean = false;
        androidx.lifecycle.MutableLiveData<String> dataUserPhone = null;
        // read viewModel.state.value.function
        Function dataValueFunction = null;
        // read isEmployer ? R.drawable.employee_bg_gradient : R.drawable.hirer_bg_gradient
        Drawable rootBackgroundViewAndroidDrawableEmployeeBgGradientRootBackgroundViewAndroidDrawableHirerBgGradient = null;
        boolean isEmployer = false;
        // read viewModel.checked.value
        Boolean dataChecked1 = null;
        // read viewModel.state.value.hint
        String dataValueHint = null;
        // read TextUtils.isEmpty(viewModel.phoneNumber.value)
        boolean dataIconPhoneNumberIsEmpty1 = false;

        // The model is read once, so a setViewModel during the pass cannot mix two models in it;
        // its 0x10 bit brings a fresh pass.
        PhoneViewModel viewModel4 = viewModel;
        // 0x3f is all six source bits, so nothing is read when no source changed.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask is the source's own bit plus 0x10 and 0x20. For example, 0x31 = 0x20 |
            // 0x10 | 0x1. A new view model or the first bind therefore re-reads every source.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel4 != null) {
                        // read viewModel.checked
                        dataChecked = viewModel4.checked;
                    }

                    // Registers the current checked LiveData under id 0, so its changes reach X().
                    // With no view model, null is passed and id 0 observes nothing.
                    updateLiveDataRegistration(0, dataChecked);


                if (dataChecked != null) {
                    // read viewModel.checked.value
                    dataChecked1 = dataChecked.getValue();
                }


                    // safeUnbox turns a null value into false, so a missing checked value shows an
                    // unchecked box.
                    dataCheckedBoolean = safeUnbox(dataChecked1);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel4 != null) {
                        // read viewModel.state
                        dataValue = viewModel4.state;
                    }

                    updateLiveDataRegistration(1, dataValue);


                if (dataValue != null) {
                    // read viewModel.state.value
                    dataValue1 = dataValue.getValue();
                }

                if (dataValue1 != null) {
                    // read PhoneViewModel.PhoneState.function
                    dataValueFunction = dataValue1.function;
                    // read PhoneViewModel.PhoneState.hint
                    dataValueHint = dataValue1.hint;
                }


                // A null state or function counts as not employer, so the hirer drawables are
                // used.
                if (dataValueFunction != null) {
                    // Only Function.EMPLOYEE gives true, which selects logo_employee and
                    // employee_bg_gradient; every other function gives the hirer drawables.
                    isEmployer = dataValueFunction == Function.EMPLOYEE;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if(isEmployer) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read isEmployer ? R.drawable.logo_employee : R.drawable.logo_hirer
                    viewImageViewAndroidDrawableLogoEmployeeViewImageViewAndroidDrawableLogoHirer = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), isEmployer ? R.drawable.logo_employee : R.drawable.logo_hirer);
                    // read isEmployer ? R.drawable.employee_bg_gradient : R.drawable.hirer_bg_gradient
                    rootBackgroundViewAndroidDrawableEmployeeBgGradientRootBackgroundViewAndroidDrawableHirerBgGradient = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rootLayout.getContext(), isEmployer ? R.drawable.employee_bg_gradient : R.drawable.hirer_bg_gradient);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel4 != null) {
                        // read viewModel.phoneNumber
                        dataUserPhone = viewModel4.phoneNumber;
                    }

                    updateLiveDataRegistration(2, dataUserPhone);


                if (dataUserPhone != null) {
                    // read viewModel.phoneNumber.value
                    dataIconPhoneNumber = dataUserPhone.getValue();
                }


                    // read TextUtils.isEmpty(viewModel.phoneNumber.value)
                    dataIconPhoneNumberIsEmpty1 = TextUtils.isEmpty(dataIconPhoneNumber);
            }
            // An inProgress change alone (0x8) matches only this mask and 0x3f. Only the progress
            // bar is updated.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel4 != null) {
                        // read viewModel.inProgress
                        dataInprogressSignInPhone = viewModel4.inProgress;
                    }

                    updateLiveDataRegistration(3, dataInprogressSignInPhone);


                if (dataInprogressSignInPhone != null) {
                    // read viewModel.inProgress.value
                    dataInprogressSignInPhone1 = dataInprogressSignInPhone.getValue();
                }


                    // A null inProgress value counts as false, so the progress bar stays hidden
                    // until the model reports true.
                    dataInprogressSignInPhoneBoolean = safeUnbox(dataInprogressSignInPhone1);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
                // Writing only on a difference keeps checkedListener from pushing the same value
                // back into viewModel.checked.
                CompoundButton checkedView = this.checkBox;
                if (checkedView.isChecked() != dataCheckedBoolean) {
                    checkedView.setChecked(dataCheckedBoolean);
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // The checkbox, button and title share one visibility: shown for the employee
                // function only.
                ViewUtils.setVisible(this.checkBox, isEmployer);
                // The background and logo were loaded in the read step through AppCompatResources,
                // each with its own view's context.
                this.rootLayout.setBackground(rootBackgroundViewAndroidDrawableEmployeeBgGradientRootBackgroundViewAndroidDrawableHirerBgGradient);
                // With a null state the hint is null, which leaves the field without a hint.
                this.phoneInput.setHint(dataValueHint);
                ViewUtils.setVisible(this.button, isEmployer);
                ViewUtils.setVisible(this.title, isEmployer);
                this.imageView.setImageDrawable(viewImageViewAndroidDrawableLogoEmployeeViewImageViewAndroidDrawableLogoHirer);
        }
        // Listeners and link styling are attached once, on the first bind.
        if ((dirtyFlags & 0x20L) != 0) {

                // The null argument means no extra OnCheckedChangeListener is set. Every check
                // change, whether from the user or from setChecked above, then calls
                // checkedListener.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
                this.button.setOnClickListener(this.registerListener);
                ViewUtils.styleLink(this.subtitle);
                this.subtitle.setOnClickListener(this.signInListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                ViewUtils.setVisible(this.progressBar, dataInprogressSignInPhoneBoolean);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                TextViewBindingAdapter.setText(this.label, dataIconPhoneNumber);
                // The icon is hidden when the phone number is null or empty.
                ViewUtils.setGone(this.icon, dataIconPhoneNumberIsEmpty1);
        }
    }

    /**
     * localFieldId matches the index used for each source in R(): 0 checked, 1 state, 2
     * phoneNumber, 3 inProgress. Only fieldId 0 marks a source dirty. Anything else returns false
     * and leaves the flags unchanged.
     */
    @Override
    public final boolean X(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeChecked(fieldId);
            case 1 :
                return onChangeState(fieldId);
            case 2 :
                return onChangePhoneNumber(fieldId);
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeChecked(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeState(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangePhoneNumber(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 lies in every read mask, so the next pass re-reads all four sources from the new
     * model.
     */
    @Override
    public final void setViewModel(PhoneViewModel viewModel) {
        // The field is set before the flag, so the pass the flag brings reads the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells this binding's property listeners that viewModel changed, then schedules the pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Case 1 is the button (registerListener), case 2 is the subtitle (signInListener). Both do
     * nothing without a view model.
     */
    @Override
    public final void handleClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                // The model is read once for the whole click, and with none set the click does
                // nothing.
                PhoneViewModel data1 = viewModel;
                if (data1 != null) {
                    androidx.lifecycle.LiveData<PhoneViewModel.PhoneState> dataUserInput = data1.state;
                    PhoneViewModel.PhoneState dataUserInputValue = dataUserInput.getValue();
                    StringResources dataStringResources = data1.strings;
                    DataValidationHolder validation;
                    // the number is checked against its pattern first, then for emptiness, then the terms checkbox
                    validate: {
                        // The pattern check runs only while the state is missing or not complete.
                        // A null number or pattern is matched as an empty string.
                        if (dataUserInputValue == null || !dataUserInputValue.complete) {
                            // Example: with state null, number and pattern both become "", and
                            // isValidForCountry("", "") returns true because only "RU" and "BY"
                            // are checked, so validation goes on to the phone checks.
                            PhoneViewModel.PhoneState current = dataUserInput.getValue();
                            String pattern = "";
                            String number;
                            // state is read again here and below, so each read sees the value
                            // current at that moment.
                            if (current == null || (number = current.number) == null) {
                                number = "";
                            }
                            PhoneViewModel.PhoneState latest = dataUserInput.getValue();
                            if (latest != null) {
                                String latestPattern = latest.pattern;
                                if (latestPattern != null) {
                                    pattern = latestPattern;
                                }
                            }
                            // The state's pattern is passed as the country code, so only a pattern
                            // of "RU" or "BY" leads to a real match; any other pattern passes.
                            if (!androidx.lifecycle.PhoneCheck.isValidForCountry(number, pattern)) {
                                validation = new DataValidationHolder(false, ValidationError.PHONE, dataStringResources.getString(R.string.phone_not_valid), 1);
                                // Leaving the labelled block here, or reaching the else chain,
                                // assigns validation on every path before it is read below.
                                break validate;
                            }
                        }
                        // The empty check reads data1.phone, a different LiveData from the
                        // state.number used by the pattern check.
                        String phone = data1.phone.getValue();
                        // Only an empty string is reported as empty. A null phone goes on to the
                        // terms check.
                        if (phone != null && phone.length() == 0) {
                            validation = new DataValidationHolder(false, ValidationError.PHONE, dataStringResources.getString(R.string.phone_empty), 1);
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(data1.checked.getValue(), Boolean.FALSE)) {
                            validation = new DataValidationHolder(false, ValidationError.ACCEPT, dataStringResources.getString(R.string.accept_terms_of_use), 1);
                        } else {
                            // A valid result carries no error and no message.
                            validation = new DataValidationHolder(true, null, null, 6);
                        }
                    }
                    // Registration starts only when every check passes. Otherwise the first
                    // failing check is reported, so a bad pattern hides the empty-phone and terms
                    // errors.
                    if (validation.valid) {
                        // Starts OnRegisterSuspend in the scope that ViewModelKt ties to the view
                        // model's lifetime.
                        app.coroutine.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(data1), null, null, new OnRegisterSuspend(data1, null), 3);
                    } else {
                        // Reports the single failure as a one-entry map from its ValidationError
                        // to its message.
                        data1.onValidationFailed(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>(validation.error, validation.message)));
                    }
                }

                break;
            }

            // Sign-in starts with no validation at all.
            case 2: {

                PhoneViewModel viewModel3 = viewModel;
                if(viewModel3 != null) {
                    app.coroutine.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel3), null, null, new OnSignInSuspend(viewModel3, null), 3);
                }

                break;
            }

        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them. 0x20 lies in every mask, so the next
            // pass still redoes every source and view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted, through setViewModel; any other id returns false and
        // changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((PhoneViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
