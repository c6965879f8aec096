/*
 * Two-way binds a profile completion form to CompleteProfileViewModel. Eleven view-model holders,
 * LiveData and state flows, each own an observer slot and a dirty bit; when one reports a change,
 * X sets that bit. The next rebind in R copies and clears the flags, re-registers only the dirty
 * holders and writes just the affected views. Text watchers installed on a full rebind push typed
 * text back into the matching holders, and three click callbacks route presses through onClick to
 * start registration or post a login navigation event.
 */
package app.binding2;

import ru.brametra.android.web.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import callback.ClickListener;
import app.profile.CompleteProfileViewModel;
import app.profile.FormState;
import app.profile.OnRegister;
import app.support.Event;
import ui.ViewUtils;
import ru.brametra.android.web.config.Function;
import ru.brametra.android.web.ui.custom_view.CustomNachoTextView;

public final class ProfileFormBinding extends RestoreBindingBase implements ClickListener.ClickHandler {
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * R installs this on middleNameInput, and it copies that field's text into vm.middleName on
     * each change. It reads binding.viewModel at call time, so it does nothing before a view model
     * is set and follows a replacement without being reinstalled.
     */
    public final InverseBindingListener cityListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ProfileFormBinding binding = ProfileFormBinding.this;
            String fieldValue = TextViewBindingAdapter.getTextString(binding.middleNameInput);
            CompleteProfileViewModel vm = binding.viewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<String> liveData = vm.middleName;
                if (liveData != null) {
                    liveData.setValue(fieldValue);
                }
            }
        }
    };
    /**
     * R installs this on firstNameInput; it copies that field's text into vm.firstName and does
     * nothing when the view model or its holder is null.
     */
    public final InverseBindingListener countryListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ProfileFormBinding binding = ProfileFormBinding.this;
            String fieldValue = TextViewBindingAdapter.getTextString(binding.firstNameInput);
            CompleteProfileViewModel vm = binding.viewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<String> liveData = vm.firstName;
                if (liveData != null) {
                    liveData.setValue(fieldValue);
                }
            }
        }
    };
    /**
     * R installs this on secondNameInput; it copies the text into vm.secondName, whose observer in
     * slot 6 then sets bit 0x40.
     */
    public final InverseBindingListener favoriteCitiesListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ProfileFormBinding binding = ProfileFormBinding.this;
            String fieldValue = TextViewBindingAdapter.getTextString(binding.secondNameInput);
            CompleteProfileViewModel vm = binding.viewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<String> liveData = vm.secondName;
                if (liveData != null) {
                    liveData.setValue(fieldValue);
                }
            }
        }
    };
    /**
     * R installs this on cityInput; it copies the text into vm.city, which is observed in slot 10
     * with bit 0x400.
     */
    public final InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ProfileFormBinding binding = ProfileFormBinding.this;
            String fieldValue = TextViewBindingAdapter.getTextString(binding.cityInput);
            CompleteProfileViewModel vm = binding.viewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<String> liveData = vm.city;
                if (liveData != null) {
                    liveData.setValue(fieldValue);
                }
            }
        }
    };
    /**
     * R installs this on metroInput; it writes the text into vm.metro with setValue, the same
     * holder R reads as a state flow in slot 1.
     */
    public final InverseBindingListener metroListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ProfileFormBinding binding = ProfileFormBinding.this;
            String fieldValue = TextViewBindingAdapter.getTextString(binding.metroInput);
            CompleteProfileViewModel vm = binding.viewModel;
            if (vm != null) {
                wd.m0_2 metroState = vm.metro;
                if (metroState != null) {
                    metroState.setValue(fieldValue);
                }
            }
        }
    };
    /**
     * R installs this on countryInput; it copies the text into vm.country, which is observed in
     * slot 8 with bit 0x100.
     */
    public final InverseBindingListener secondNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ProfileFormBinding binding = ProfileFormBinding.this;
            String fieldValue = TextViewBindingAdapter.getTextString(binding.countryInput);
            CompleteProfileViewModel vm = binding.viewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<String> liveData = vm.country;
                if (liveData != null) {
                    liveData.setValue(fieldValue);
                }
            }
        }
    };

    /**
     * Slot 0 of the bindings array; its background follows the role held in formState.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Slot 14; its visibility follows vm.loading.
     */
    public final ProgressBar progressBar;

    /**
     * Observer slot n sets bit 1<<n. The slots are 0 loading, 1 metro, 2 formState, 3 cityLoading,
     * 4 metroEnabled, 5 countryLoading, 6 secondName, 7 firstName, 8 country, 9 middleName and 10
     * city. For example, a change in vm.country (slot 8) sets 0x100.
     */
    public long dirtyFlags = -1L;

    /**
     * Click id 2, attached to hirerButton during a full rebind.
     */
    public final ClickListener loginCallback;

    /**
     * Click id 3, attached to loginLink during a full rebind.
     */
    public final ClickListener clearMetroCallback;

    /**
     * Click id 1, attached to employeeButton during a full rebind.
     */
    public final ClickListener restoreCallback;

    static {
        // Slots 15 to 31 are for views found by id. Of these, 23, 24, 28, 29 and 30 are cast into
        // base-class fields in the constructor, and the rest are only looked up.
        viewIndexes.put(ru.brametra.android.web.R.id.title, 15);
        viewIndexes.put(ru.brametra.android.web.R.id.second_name_star, 16);
        viewIndexes.put(ru.brametra.android.web.R.id.second_name_label, 17);
        viewIndexes.put(ru.brametra.android.web.R.id.first_name_star, 18);
        viewIndexes.put(ru.brametra.android.web.R.id.first_name_label, 19);
        viewIndexes.put(ru.brametra.android.web.R.id.middle_name_label, 20);
        viewIndexes.put(ru.brametra.android.web.R.id.country_star, 21);
        viewIndexes.put(ru.brametra.android.web.R.id.country_label, 22);
        viewIndexes.put(ru.brametra.android.web.R.id.favoriteCountries, 23);
        viewIndexes.put(ru.brametra.android.web.R.id.favoriteCountriesDropdown, 24);
        viewIndexes.put(ru.brametra.android.web.R.id.city_star, 25);
        viewIndexes.put(ru.brametra.android.web.R.id.city_label, 26);
        viewIndexes.put(ru.brametra.android.web.R.id.metro_label, 27);
        viewIndexes.put(ru.brametra.android.web.R.id.clearMetroSelection, 28);
        viewIndexes.put(ru.brametra.android.web.R.id.favoriteCitiesDropdown, 29);
        viewIndexes.put(ru.brametra.android.web.R.id.favoriteCities, 30);
        viewIndexes.put(ru.brametra.android.web.R.id.buttons_barrier, 31);
    }

    public ProfileFormBinding(View view) {
        // 32 is the array size, one slot for each index from 0 to 31.
        this(view, mapBindings(null, view, 32, null, viewIndexes));
    }

    private ProfileFormBinding(View view, Object[] bindings) {
        super(view, (AutoCompleteTextView) bindings[7], (ProgressBar) bindings[8], (ImageView) bindings[28],
                (AutoCompleteTextView) bindings[5], (ProgressBar) bindings[6], (Button) bindings[11],
                (Button) bindings[12], (Spinner) bindings[30], (ImageView) bindings[29], (Spinner) bindings[23],
                (ImageView) bindings[24], (AppCompatEditText) bindings[3], (CustomNachoTextView) bindings[9],
                (ProgressBar) bindings[10], (AppCompatEditText) bindings[4], (AppCompatEditText) bindings[2],
                (TextView) bindings[13], (ImageView) bindings[1]);
        cityInput.setTag(null);
        cityProgress.setTag(null);
        countryInput.setTag(null);
        countryProgress.setTag(null);
        employeeButton.setTag(null);
        hirerButton.setTag(null);
        firstNameInput.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar = (ProgressBar) bindings[14];
        progressBar.setTag(null);
        metroInput.setTag(null);
        metroProgress.setTag(null);
        middleNameInput.setTag(null);
        secondNameInput.setTag(null);
        loginLink.setTag(null);
        logo.setTag(null);
        // Stores the binding on the root view under R.id.dataBinding so it can be looked up from
        // that view.
        view.setTag(ru.brametra.android.web.R.id.dataBinding, this);

        // Each listener forwards its id to onClick, and the id, not the field name, selects the
        // action.
        loginCallback = new ClickListener(this, 2);
        clearMetroCallback = new ClickListener(this, 3);
        restoreCallback = new ClickListener(this, 1);

        synchronized (this) {
            // 0x1000 asks for a full rebind. It is the only bit that installs the text watchers
            // and click listeners, and every write mask in R includes it.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public final void R() {
        long dirtyFlags;
        // Copying and clearing under the lock means bits set by X or setViewModel during this pass
        // trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CompleteProfileViewModel vm = viewModel;
        boolean employee;
        boolean metroEnabled;
        String secondNameValue;
        String cityValue;
        Drawable background;
        boolean loading;
        String firstNameValue;
        String countryValue;
        Drawable logoDrawable;
        boolean hirer;
        boolean cityLoading;
        boolean countryLoading;
        String middleNameValue;
        String metroValue;

        // Bits 0..10 follow the observed view-model fields, 0x800 the view model itself, 0x1000 a full rebind.
        if ((0x1fffL & dirtyFlags) != 0L) {
            // Each block tests its own bit together with 0x1800, so a new view model or a full
            // rebind reloads every holder. For example, flags of 0x4 alone match only the
            // formState mask 0x1804, so the other ten holders are neither re-registered nor read.
            if ((dirtyFlags & 0x1801L) != 0L) {
                androidx.lifecycle.MutableLiveData loadingData;
                if (vm != null) {
                    loadingData = vm.loading;
                } else {
                    loadingData = null;
                }
                // Re-registering points slot 0 at the current vm.loading, or at nothing when no
                // view model is set.
                updateLiveDataRegistration(0, loadingData);
                // safeUnbox turns a null holder or a null value into false.
                loading = safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                // The defaults in the else branches never reach a view, because each write at the
                // end is guarded by the same mask that chose the branch.
                loading = false;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                wd.m0_2 metroState;
                if (vm != null) {
                    metroState = vm.metro;
                } else {
                    metroState = null;
                }
                // The metro holder is observed as a state flow in slot 1, and its value is cast to
                // String.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, metroState);
                if (metroState != null) {
                    metroValue = (String) metroState.getValue();
                } else {
                    metroValue = null;
                }
            } else {
                metroValue = null;
            }
            // The role comes from formState.function. EMPLOYEE gives employee true and hirer
            // false, so employeeButton is made visible, hirerButton hidden, and logo_employee with
            // employee_bg_gradient loaded. HIRER gives the reverse. A null form or any other
            // function hides both buttons but still loads the hirer logo and gradient.
            long formFlags = dirtyFlags & 0x1804L;
            if (formFlags != 0L) {
                androidx.lifecycle.MutableLiveData formData;
                if (vm != null) {
                    formData = vm.formState;
                } else {
                    formData = null;
                }
                updateLiveDataRegistration(2, formData);
                FormState form;
                if (formData != null) {
                    form = (FormState) formData.getValue();
                } else {
                    form = null;
                }
                Function function;
                if (form != null) {
                    function = form.function;
                } else {
                    function = null;
                }
                if (function == Function.EMPLOYEE) {
                    employee = true;
                } else {
                    employee = false;
                }
                hirer = function == Function.HIRER;
                if (formFlags != 0L) {
                    dirtyFlags |= employee ? 81920L : 40960L;
                }
                logoDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(logo.getContext(),
                        employee ? ru.brametra.android.web.R.drawable.logo_employee
                        : ru.brametra.android.web.R.drawable.logo_hirer);
                background = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(),
                        employee ? ru.brametra.android.web.R.drawable.employee_bg_gradient
                        : ru.brametra.android.web.R.drawable.hirer_bg_gradient);
            } else {
                hirer = false;
                employee = false;
                logoDrawable = null;
                background = null;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                androidx.lifecycle.MutableLiveData cityLoadingData;
                if (vm != null) {
                    cityLoadingData = vm.cityLoading;
                } else {
                    cityLoadingData = null;
                }
                updateLiveDataRegistration(3, cityLoadingData);
                // vm.cityLoading in slot 3 drives both the city and the metro progress bars below.
                cityLoading = safeUnbox(cityLoadingData != null ? (Boolean) cityLoadingData.getValue() : null);
            } else {
                cityLoading = false;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                wd.m0_2 metroEnabledState;
                if (vm != null) {
                    metroEnabledState = vm.metroEnabled;
                } else {
                    metroEnabledState = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, metroEnabledState);
                // vm.metroEnabled is a state flow in slot 4; a null holder or value yields false,
                // which disables metroInput.
                metroEnabled = safeUnbox(metroEnabledState != null ? (Boolean) metroEnabledState.getValue() : null);
            } else {
                metroEnabled = false;
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                androidx.lifecycle.MutableLiveData countryLoadingData;
                if (vm != null) {
                    countryLoadingData = vm.countryLoading;
                } else {
                    countryLoadingData = null;
                }
                updateLiveDataRegistration(5, countryLoadingData);
                countryLoading = safeUnbox(countryLoadingData != null ? (Boolean) countryLoadingData.getValue() : null);
            } else {
                countryLoading = false;
            }
            // Slots 6 to 10 follow the same pattern for the five text holders, read as plain
            // Strings with null kept as null.
            if ((dirtyFlags & 0x1840L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> secondNameData;
                if (vm != null) {
                    secondNameData = vm.secondName;
                } else {
                    secondNameData = null;
                }
                updateLiveDataRegistration(6, secondNameData);
                if (secondNameData != null) {
                    secondNameValue = secondNameData.getValue();
                } else {
                    secondNameValue = null;
                }
            } else {
                secondNameValue = null;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> firstNameData;
                if (vm != null) {
                    firstNameData = vm.firstName;
                } else {
                    firstNameData = null;
                }
                updateLiveDataRegistration(7, firstNameData);
                if (firstNameData != null) {
                    firstNameValue = firstNameData.getValue();
                } else {
                    firstNameValue = null;
                }
            } else {
                firstNameValue = null;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> countryData;
                if (vm != null) {
                    countryData = vm.country;
                } else {
                    countryData = null;
                }
                updateLiveDataRegistration(8, countryData);
                if (countryData != null) {
                    countryValue = countryData.getValue();
                } else {
                    countryValue = null;
                }
            } else {
                countryValue = null;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> middleNameData;
                if (vm != null) {
                    middleNameData = vm.middleName;
                } else {
                    middleNameData = null;
                }
                updateLiveDataRegistration(9, middleNameData);
                if (middleNameData != null) {
                    middleNameValue = middleNameData.getValue();
                } else {
                    middleNameValue = null;
                }
            } else {
                middleNameValue = null;
            }
            if ((dirtyFlags & 0x1c00L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> cityData;
                if (vm != null) {
                    cityData = vm.city;
                } else {
                    cityData = null;
                }
                updateLiveDataRegistration(10, cityData);
                if (cityData != null) {
                    cityValue = cityData.getValue();
                } else {
                    cityValue = null;
                }
            } else {
                cityValue = null;
            }
        } else {
            // With no bit in 0x1fff set, nothing below is written, and these assignments only
            // satisfy Java's definite-assignment rule.
            cityValue = null;
            middleNameValue = null;
            countryValue = null;
            firstNameValue = null;
            cityLoading = false;
            countryLoading = false;
            employee = false;
            hirer = false;
            loading = false;
            metroValue = null;
            metroEnabled = false;
            logoDrawable = null;
            background = null;
            secondNameValue = null;
        }
        if ((dirtyFlags & 0x1c00L) != 0L) {
                // Writing text into a field fires its watcher, which sets the same value back into
                // the holder and marks it dirty again. TextViewBindingAdapter.setText returns
                // early when the text matches what the field already shows, which ends that round
                // trip.
                TextViewBindingAdapter.setText(cityInput, cityValue);
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
                // Each watcher reads the field it is installed on, whatever its name:
                // firstNameListener on cityInput feeds vm.city, and cityListener on
                // middleNameInput feeds vm.middleName. Setting a new view model later does not
                // reinstall the watchers.
                TextViewBindingAdapter.setTextWatcher(cityInput, null, null, null, firstNameListener);
                TextViewBindingAdapter.setTextWatcher(countryInput, null, null, null, secondNameListener);
                // employeeButton and hirerButton both start OnRegister through onClick ids 1 and
                // 2, and loginLink uses id 3 to post login navigation.
                employeeButton.setOnClickListener(restoreCallback);
                hirerButton.setOnClickListener(loginCallback);
                TextViewBindingAdapter.setTextWatcher(firstNameInput, null, null, null, countryListener);
                TextViewBindingAdapter.setTextWatcher(metroInput, null, null, null, metroListener);
                TextViewBindingAdapter.setTextWatcher(middleNameInput, null, null, null, cityListener);
                TextViewBindingAdapter.setTextWatcher(secondNameInput, null, null, null, favoriteCitiesListener);
                ViewUtils.styleLink(loginLink);
                loginLink.setOnClickListener(clearMetroCallback);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
                // metroProgress also follows vm.cityLoading, not a metro flag.
                ViewUtils.setVisible(cityProgress, cityLoading);
                ViewUtils.setVisible(metroProgress, cityLoading);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
                TextViewBindingAdapter.setText(countryInput, countryValue);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
                ViewUtils.setVisible(countryProgress, countryLoading);
        }
        // Buttons, background and logo are always written together, so they reflect the same
        // formState value.
        if ((dirtyFlags & 0x1804L) != 0L) {
                ViewUtils.setVisible(employeeButton, employee);
                ViewUtils.setVisible(hirerButton, hirer);
                rootLayout.setBackground(background);
                logo.setImageDrawable(logoDrawable);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
                TextViewBindingAdapter.setText(firstNameInput, firstNameValue);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
                ViewUtils.setVisible(progressBar, loading);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
                // Enablement comes from bit 0x10, while metroInput's text comes separately from
                // bit 0x2.
                metroInput.setEnabled(metroEnabled);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
                TextViewBindingAdapter.setText(metroInput, metroValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
                TextViewBindingAdapter.setText(middleNameInput, middleNameValue);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
                TextViewBindingAdapter.setText(secondNameInput, secondNameValue);
        }
    }

    @Override
    public final boolean X(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // localFieldId is the observer slot and fieldId 0 means a value change. Each slot sets its
        // own bit and returns true; other field ids and slots outside 0 to 10 return false.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                return onChangeViewModelLoading(fieldId);
            }
            case 1: {
                kotlinx.coroutines.flow.StateFlow stateFlow = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeViewModelLogin(fieldId);
            }
            case 2: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                return onChangeViewModelForm(fieldId);
            }
            case 3: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                return onChangeViewModelLoginLoading(fieldId);
            }
            case 4: {
                kotlinx.coroutines.flow.StateFlow stateFlow = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeViewModelSaveButtonEnabled(fieldId);
            }
            case 5: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                return onChangeViewModelOnLastErrorMessage(fieldId);
            }
            case 6: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelEnabledLoginByEmail(fieldId);
            }
            case 7: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelCityLoading(fieldId);
            }
            case 8: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelIsLoading(fieldId);
            }
            case 9: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelCountry(fieldId);
            }
            case 10: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }

    /**
     * Slot 0, vm.loading: field id 0 sets bit 0x1 and returns true.
     */
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, vm.formState: field id 0 sets bit 0x4, which rewrites the buttons, background and
     * logo.
     */
    public final boolean onChangeViewModelForm(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, vm.metro: field id 0 sets bit 0x2, which rewrites metroInput's text.
     */
    public final boolean onChangeViewModelLogin(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, vm.cityLoading: field id 0 sets bit 0x8, which updates both the city and the metro
     * progress bars.
     */
    public final boolean onChangeViewModelLoginLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, vm.countryLoading: field id 0 sets bit 0x20.
     */
    public final boolean onChangeViewModelOnLastErrorMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, vm.firstName: field id 0 sets bit 0x80, which rewrites firstNameInput.
     */
    public final boolean onChangeViewModelCityLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, vm.middleName: field id 0 sets bit 0x200, which rewrites middleNameInput.
     */
    public final boolean onChangeViewModelCountry(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, vm.metroEnabled: field id 0 sets bit 0x10, which re-enables or disables metroInput.
     */
    public final boolean onChangeViewModelSaveButtonEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, vm.country: field id 0 sets bit 0x100, which rewrites countryInput.
     */
    public final boolean onChangeViewModelIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, vm.secondName: field id 0 sets bit 0x40, which rewrites secondNameInput.
     */
    public final boolean onChangeViewModelEnabledLoginByEmail(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    // --- DataBinding framework overrides ---

    @Override
    public final boolean U() {
        // True while any dirty bit is set, including bits set between passes.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Dispatches on the id given to each ClickListener; while no view model is set, presses do
        // nothing.
        switch (sourceId) {
            case 1: {
                CompleteProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Ids 1 and 2 run the same action, an OnRegister task started in the view
                    // model's viewModelScope, so it is cancelled when that view model is cleared.
                    app.coroutine.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new OnRegister(null, viewModel), 3);
                }
                break;
            }
            case 2: {
                CompleteProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    app.coroutine.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new OnRegister(null, viewModel), 3);
                }
                break;
            }
            case 3: {
                CompleteProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // LOGIN is wrapped in a new Event before being set on vm.navigation.
                    Event<CompleteProfileViewModel.Navigation> event =
                            new Event<>(CompleteProfileViewModel.Navigation.LOGIN);
                    viewModel.navigation.setValue(event);
                }
                break;
            }
        }
    }

    @Override
    public final void setViewModel(CompleteProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x800 reloads every holder on the next pass through the 0x18xx masks but does not
            // reinstall watchers or click listeners.
            dirtyFlags |= 0x800L;
        }
        // Tells listeners registered on this binding that the viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning drops any pending bits, and none are needed: 0x1000 alone reloads every
            // holder and rewrites every view.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; a non-null object of another type makes the
        // cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((CompleteProfileViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
