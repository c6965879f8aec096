/*
 * Binds a VacancyDetailsViewModel and a count to the vacancy details screen. dirtyFlags records
 * what changed: flag 1 for a uiState update reported through X, flag 2 for setCount, flag 4 for
 * setViewModel and flag 8 for a full bind from construction or invalidateAll. R takes and clears
 * these flags under the lock, then reads the vacancy and employer from the current State. It
 * replaces missing strings with the empty resource text and writes the results into the views.
 * Text and visibility updates run only for flags 1, 4 and 8, the logo load runs for any of the
 * four, and the click listeners are attached only on a full bind.
 */
package app.binding2;

import ru.brametra.android.web.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import app.vacancy.details.State;
import app.vacancy.details.VacancyDetailsViewModel;
import app.vacancy.entity.EmployerEntity;
import app.vacancy.entity.Vacancy;
import app.vacancy.entity.VacancyEntity;
import app.ui.ViewUtils;

public final class VacancyDetailsBinding extends VacancyDetailsBaseBinding implements ClickListener.Listener {
    /**
     * Maps 19 view ids to slots 23 to 41 of the 42-slot array; slot 27 becomes aboutText and slot
     * 40 becomes similarVacanciesList, and the other id-mapped slots are not kept.
     */
    public static final SparseIntArray viewIdIndices;
    public final ClickListener applyClickListener;
    public long dirtyFlags;
    public final ClickListener favoriteClickListener;
    public final ClickListener contactClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(ru.brametra.android.web.R.id.fragment_title, 23);
        sparseIntArray.put(ru.brametra.android.web.R.id.fragment_title_div, 24);
        sparseIntArray.put(ru.brametra.android.web.R.id.vacancy_div, 25);
        sparseIntArray.put(ru.brametra.android.web.R.id.work_experience_icon, 26);
        sparseIntArray.put(ru.brametra.android.web.R.id.work_experience, 27);
        sparseIntArray.put(ru.brametra.android.web.R.id.working_days_icon, 28);
        sparseIntArray.put(ru.brametra.android.web.R.id.working_hours_icon, 29);
        sparseIntArray.put(ru.brametra.android.web.R.id.lang_icon, 30);
        sparseIntArray.put(ru.brametra.android.web.R.id.property_div, 31);
        sparseIntArray.put(ru.brametra.android.web.R.id.vacancy_details_title, 32);
        sparseIntArray.put(ru.brametra.android.web.R.id.vacancy_details_div, 33);
        sparseIntArray.put(ru.brametra.android.web.R.id.about_employer_title, 34);
        sparseIntArray.put(ru.brametra.android.web.R.id.hirer_rating_icon, 35);
        sparseIntArray.put(ru.brametra.android.web.R.id.vacancy_number_icon, 36);
        sparseIntArray.put(ru.brametra.android.web.R.id.offer_number_icon, 37);
        sparseIntArray.put(ru.brametra.android.web.R.id.employer_div, 38);
        sparseIntArray.put(ru.brametra.android.web.R.id.users_reviews_title, 39);
        sparseIntArray.put(ru.brametra.android.web.R.id.reviews, 40);
        sparseIntArray.put(ru.brametra.android.web.R.id.register_login_bg, 41);
    }

    public VacancyDetailsBinding(View view) {
        this(view, mapBindings(null, view, 42, null, viewIdIndices));
    }

    private VacancyDetailsBinding(View view, Object[] mapBindings) {
        // Slot 0 is the root ConstraintLayout and slots 1 to 22 are cast to the other views; for
        // example, slot 1 becomes favoriteIcon, and slots 21 and 22 become the apply and contact
        // buttons.
        super(view, (TextView) mapBindings[3], (ImageView) mapBindings[15], (TextView) mapBindings[18], (ImageView) mapBindings[17], (TextView) mapBindings[16], (TextView) mapBindings[13], (Button) mapBindings[21], (View) mapBindings[6], (RecyclerView) mapBindings[5], (ImageView) mapBindings[1], (TextView) mapBindings[20], (TextView) mapBindings[4], (Button) mapBindings[22], (RecyclerView) mapBindings[40], (TextView) mapBindings[2], (TextView) mapBindings[14], (TextView) mapBindings[19], (TextView) mapBindings[27], (TextView) mapBindings[10], (ImageView) mapBindings[9], (TextView) mapBindings[8], (ImageView) mapBindings[7], (TextView) mapBindings[11], (TextView) mapBindings[12]);
        // Every bit is set while construction runs; the value is replaced further down, once the
        // listeners exist.
        this.dirtyFlags = -1;
        Q();
        this.employerName.setTag(null);
        this.employerLogo.setTag(null);
        this.vacancyCount.setTag(null);
        this.shareIcon.setTag(null);
        this.cityName.setTag(null);
        this.languagesText.setTag(null);
        this.applyButton.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.favoriteDivider.setTag(null);
        this.photosList.setTag(null);
        this.favoriteIcon.setTag(null);
        this.addressText.setTag(null);
        this.salaryText.setTag(null);
        this.contactButton.setTag(null);
        this.titleText.setTag(null);
        this.jobTypeText.setTag(null);
        this.experienceText.setTag(null);
        this.ratingIcon.setTag(null);
        this.vacancyIcon.setTag(null);
        this.offerCountText.setTag(null);
        this.offerIcon.setTag(null);
        this.workingDaysText.setTag(null);
        this.hoursText.setTag(null);
        view.setTag(ru.brametra.android.web.R.id.dataBinding, this);
        // Listener ids are favorite 1 (the close icon), apply 2 and contact 3. onClick receives these ids.
        this.applyClickListener = new ClickListener(this, 2);
        this.favoriteClickListener = new ClickListener(this, 1);
        this.contactClickListener = new ClickListener(this, 3);
        synchronized (this) {
            // Only the full-bind flag is pending after construction, and it passes both mask 0xf
            // and mask 0xd, so the first R fills every view and attaches the listeners.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void R() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Snapshots are taken after the flags are cleared, so a setter that runs during this pass
        // sets new bits that stay pending in dirtyFlags instead of being lost.
        Integer count = this.count;
        VacancyDetailsViewModel viewModel = this.viewModel;
        // noSalary is never assigned; it only serves as the null salary text when no text update
        // runs.
        String noSalary = null;
        String title;
        int salaryIsZero;
        String workingDays;
        int cityMissing;
        boolean showRating;
        int experienceMissing;
        boolean showShare;
        int jobTypeMissing;
        int employerNameMissing;
        String employerNameValue;
        int workingDaysMissing;
        int workingHoursMissing;
        int languagesMissing;
        int addressMissing;
        VacancyEntity vacancyEntity;
        String vacancyCountText;
        boolean photosEmpty;
        String workingHours;
        String languages;
        String logoUrl;
        String address;
        String jobType;
        String experience;
        String city;
        // Bits 0-3 mark the ui state, the count, the view model and the initial bind
        if ((flags & 0xfL) != 0L) {
            kotlinx.coroutines.flow.StateFlow uiState;
            if (viewModel != null) {
                uiState = viewModel.getUiState();
            } else {
                uiState = null;
            }
            // The observed StateFlow is registered again as local field 0 on every pass that
            // touches any of the four low flags, which matches the field id that X checks.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
            State state;
            if (uiState != null) {
                state = (State) uiState.getValue();
            } else {
                state = null;
            }
            Vacancy vacancy;
            if (state != null) {
                vacancy = state.getVacancy();
            } else {
                vacancy = null;
            }
            // Mask 0xd is flags 1, 4 and 8 without the count flag. A setCount on its own therefore
            // skips the vacancy fields and every later text and visibility update, leaving only
            // the logo load.
            long vacancyFlags = flags & 0xdL;
            if (vacancyFlags != 0L) {
                if (vacancy != null) {
                    vacancyEntity = vacancy.vacancyEntity;
                } else {
                    vacancyEntity = null;
                }
                float salary;
                // Every vacancy text comes from vacancyEntity; experience is turned into text with
                // String.valueOf before the null checks below.
                if (vacancyEntity != null) {
                    title = vacancyEntity.title;
                    address = vacancyEntity.address;
                    languages = vacancyEntity.languages;
                    workingHours = vacancyEntity.workingHours;
                    workingDays = vacancyEntity.workingDays;
                    employerNameValue = vacancyEntity.employerName;
                    jobType = vacancyEntity.jobType;
                    salary = vacancyEntity.salary;
                    experience = String.valueOf(vacancyEntity.experience);
                    showRating = vacancyEntity.showRating;
                } else {
                    workingDays = null;
                    employerNameValue = null;
                    experience = null;
                    languages = null;
                    workingHours = null;
                    jobType = null;
                    address = null;
                    title = null;
                    // With no entity, every text is null and salary is 0. A full bind before any
                    // State arrives, for example with a null view model, shows the empty text in
                    // each field that has a fallback and the negotiable-salary text.
                    salary = 0.0F;
                    showRating = false;
                }
                if (address == null) {
                    addressMissing = 1;
                } else {
                    addressMissing = 0;
                }
                if (languages == null) {
                    languagesMissing = 1;
                } else {
                    languagesMissing = 0;
                }
                if (workingHours == null) {
                    workingHoursMissing = 1;
                } else {
                    workingHoursMissing = 0;
                }
                if (workingDays == null) {
                    workingDaysMissing = 1;
                } else {
                    workingDaysMissing = 0;
                }
                if (employerNameValue == null) {
                    employerNameMissing = 1;
                } else {
                    employerNameMissing = 0;
                }
                if (jobType == null) {
                    jobTypeMissing = 1;
                } else {
                    jobTypeMissing = 0;
                }
                // Salary is compared exactly against 0.0F: a salary of 0 selects the negotiable
                // text, and any other value, such as 1500, selects the entity's salaryLabel.
                if (salary == 0.0F) {
                    salaryIsZero = 1;
                } else {
                    salaryIsZero = 0;
                }
                if (experience == null) {
                    experienceMissing = 1;
                } else {
                    experienceMissing = 0;
                }
                // Each pair of high bits records which branch a field took, for example 2048 for a
                // missing address and 1024 for a present one. Of all these bits, only 0x40,
                // meaning a non-zero salary, is read again below.
                if (vacancyFlags != 0L) {
                    flags |= addressMissing != 0 ? 2048L : 1024L;
                }
                if ((flags & 0xdL) != 0L) {
                    flags |= languagesMissing != 0 ? 32L : 16L;
                }
                if ((flags & 0xdL) != 0L) {
                    flags |= workingHoursMissing != 0 ? 2097152L : 1048576L;
                }
                if ((flags & 0xdL) != 0L) {
                    flags |= workingDaysMissing != 0 ? 8192L : 4096L;
                }
                if ((flags & 0xdL) != 0L) {
                    flags |= employerNameMissing != 0 ? 524288L : 262144L;
                }
                if ((flags & 0xdL) != 0L) {
                    flags |= jobTypeMissing != 0 ? 131072L : 65536L;
                }
                if ((flags & 0xdL) != 0L) {
                    if (salaryIsZero != 0) {
                        flags |= 0x80L;
                    } else {
                        flags |= 0x40L;
                    }
                }
                if ((flags & 0xdL) != 0L) {
                    flags |= experienceMissing != 0 ? 32768L : 16384L;
                }
            } else {
                workingDays = null;
                employerNameValue = null;
                vacancyEntity = null;
                experience = null;
                languages = null;
                workingHours = null;
                jobType = null;
                address = null;
                title = null;
                salaryIsZero = 0;
                jobTypeMissing = 0;
                showRating = false;
                addressMissing = 0;
                languagesMissing = 0;
                workingHoursMissing = 0;
                workingDaysMissing = 0;
                employerNameMissing = 0;
                experienceMissing = 0;
            }
            EmployerEntity employer;
            if (vacancy != null) {
                employer = vacancy.employer;
            } else {
                employer = null;
            }
            long employerFlags = flags & 0xdL;
            if (employerFlags != 0L) {
                int vacancyTotal;
                if (employer != null) {
                    city = employer.city;
                    showShare = employer.showShare;
                    vacancyTotal = employer.vacancyCount;
                } else {
                    city = null;
                    vacancyTotal = 0;
                    showShare = false;
                }
                if (city == null) {
                    cityMissing = 1;
                } else {
                    cityMissing = 0;
                }
                // vacancyTotal is formatted with the int_holder string; for example, an employer
                // count of 12 is passed as the format argument, and without an employer the value
                // 0 is used.
                vacancyCountText = this.vacancyCount.getResources().getString(ru.brametra.android.web.R.string.int_holder, Integer.valueOf(vacancyTotal));
                if (employerFlags != 0L) {
                    flags |= cityMissing != 0 ? 512L : 256L;
                }
            } else {
                city = null;
                vacancyCountText = null;
                showShare = false;
                cityMissing = 0;
            }
            // The logo URL is read outside the 0xd check, so a count-only pass still hands the
            // current employer's URL to the image load.
            if (employer != null) {
                logoUrl = employer.logoUrl;
            } else {
                logoUrl = null;
            }
            // Without a State, the photos list counts as not empty, so false goes to setGone for
            // both the divider and the list.
            if ((flags & 0xdL) != 0L && state != null) {
                photosEmpty = state.isMetroListEmpty();
            } else {
                photosEmpty = false;
            }
        } else {
            vacancyCountText = null;
            vacancyEntity = null;
            logoUrl = null;
            languages = null;
            workingHours = null;
            jobType = null;
            address = null;
            title = null;
            city = null;
            employerNameValue = null;
            experience = null;
            workingDays = null;
            showShare = false;
            photosEmpty = false;
            showRating = false;
            salaryIsZero = 0;
            jobTypeMissing = 0;
            addressMissing = 0;
            languagesMissing = 0;
            workingHoursMissing = 0;
            workingDaysMissing = 0;
            employerNameMissing = 0;
            experienceMissing = 0;
            cityMissing = 0;
        }
        long bindFlags = flags & 0xdL;
        String languagesLabel;
        String workingHoursValue;
        String workingDaysLabel;
        String employerNameOrEmpty;
        // Each field whose missing flag is 1 is replaced by its own view's empty string resource,
        // so a null never reaches setText for these views. Title has no such fallback and can be
        // set to null.
        if (bindFlags != 0L) {
            if (languagesMissing != 0) {
                languages = this.languagesText.getResources().getString(ru.brametra.android.web.R.string.empty);
            }
            if (cityMissing != 0) {
                city = this.cityName.getResources().getString(ru.brametra.android.web.R.string.empty);
            }
            if (addressMissing != 0) {
                address = this.addressText.getResources().getString(ru.brametra.android.web.R.string.empty);
            }
            if (workingDaysMissing != 0) {
                workingDays = this.workingDaysText.getResources().getString(ru.brametra.android.web.R.string.empty);
            }
            if (experienceMissing != 0) {
                experience = this.experienceText.getResources().getString(ru.brametra.android.web.R.string.empty);
            }
            if (jobTypeMissing != 0) {
                jobType = this.jobTypeText.getResources().getString(ru.brametra.android.web.R.string.empty);
            }
            employerNameOrEmpty = employerNameMissing != 0 ? this.employerName.getResources().getString(ru.brametra.android.web.R.string.empty) : employerNameValue;
            workingHoursValue = workingHoursMissing != 0 ? this.hoursText.getResources().getString(ru.brametra.android.web.R.string.empty) : workingHours;
            // Languages and working days are wrapped in the langs and working_days format strings
            // after the empty-text fallback, so a missing value still produces the label, with an
            // empty argument.
            languagesLabel = this.languagesText.getResources().getString(ru.brametra.android.web.R.string.langs, languages);
            workingDaysLabel = this.workingDaysText.getResources().getString(ru.brametra.android.web.R.string.working_days, workingDays);
        } else {
            employerNameOrEmpty = null;
            address = null;
            languagesLabel = null;
            city = null;
            experience = null;
            jobType = null;
            workingDaysLabel = null;
            workingHoursValue = null;
        }
        // salaryLabel is read only when 0x40 was set in this pass, that is, when a non-zero salary
        // was seen; otherwise it stays null.
        String salaryLabel = (flags & 0x40L) != 0L && vacancyEntity != null ? vacancyEntity.salaryLabel : null;
        // When flags 1, 4 and 8 are all clear, the null noSalary is chosen but never written,
        // because setText runs under the same condition.
        String salaryValue = bindFlags != 0L
                ? salaryIsZero != 0 ? this.salaryText.getResources().getString(ru.brametra.android.web.R.string.salary_is_negotiable) : salaryLabel : noSalary;
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(this.employerName, employerNameOrEmpty);
            TextViewBindingAdapter.setText(this.vacancyCount, vacancyCountText);
            ViewUtils.setVisible(this.shareIcon, showShare);
            TextViewBindingAdapter.setText(this.cityName, city);
            TextViewBindingAdapter.setText(this.languagesText, languagesLabel);
            ViewUtils.setGone(this.favoriteDivider, photosEmpty);
            ViewUtils.setGone(this.photosList, photosEmpty);
            TextViewBindingAdapter.setText(this.addressText, address);
            TextViewBindingAdapter.setText(this.salaryText, salaryValue);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.jobTypeText, jobType);
            TextViewBindingAdapter.setText(this.experienceText, experience);
            // showRating drives four views together: setVisible for ratingIcon and vacancyIcon,
            // and setGone for offerCountText and offerIcon.
            ViewUtils.setVisible(this.ratingIcon, showRating);
            ViewUtils.setVisible(this.vacancyIcon, showRating);
            ViewUtils.setGone(this.offerCountText, showRating);
            ViewUtils.setGone(this.offerIcon, showRating);
            TextViewBindingAdapter.setText(this.workingDaysText, workingDaysLabel);
            TextViewBindingAdapter.setText(this.hoursText, workingHoursValue);
        }
        // The logo load runs for any of the four low flags, so a new count alone reaches
        // ViewUtils.loadImage with the current URL and the new count.
        if ((0xfL & flags) != 0L) {
            ViewUtils adapters = k.a();
            ImageView logoView = this.employerLogo;
            adapters.getClass();
            ViewUtils.loadImage(logoView, logoUrl, count);
        }
        // Listeners are attached only on a full bind; they look up viewModel at click time, so
        // replacing the view model needs no new listeners.
        if ((flags & 8) != 0) {
            this.applyButton.setOnClickListener(this.applyClickListener);
            this.favoriteIcon.setOnClickListener(this.favoriteClickListener);
            this.contactButton.setOnClickListener(this.contactClickListener);
        }
    }

    @Override
    public final boolean U() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean X(int i, int i2, Object obj) {
        boolean changed = false;
        if (i != 0) {
            return false;
        }
        kotlinx.coroutines.flow.StateFlow stateFlow = (kotlinx.coroutines.flow.StateFlow) obj;
        // Only local field 0 with i2 equal to 0 sets flag 1 and reports a change; every other pair
        // returns false.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onClick(int i) {
        // Id 1 comes from favoriteIcon and calls onClose; ids outside 1 to 3, and any click before
        // a view model is set, do nothing.
        if (i == 1) {
            VacancyDetailsViewModel vacancyDetailsViewModel = this.viewModel;
            if (vacancyDetailsViewModel != null) {
                vacancyDetailsViewModel.onClose();
            }
        } else if (i == 2 || i == 3) {
            // Apply (2) leads a guest to sign in and contact (3) to register, in the order of the
            // list's login and register buttons.
            VacancyDetailsViewModel vacancyDetailsViewModel = this.viewModel;
            if (vacancyDetailsViewModel != null) {
                vacancyDetailsViewModel.onSignIn(i == 3);
            }
        }
    }

    @Override
    public final void setCount(Integer num) {
        // The count is stored before flag 2 is set, and the notification uses BR.errorPlaceholder,
        // which is the same id that setVariable maps to setCount.
        this.count = num;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.errorPlaceholder);
        requestRebind();
    }

    @Override
    public final void setViewModel(VacancyDetailsViewModel vacancyDetailsViewModel) {
        this.viewModel = vacancyDetailsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: pending flags 1, 2 and 4 are dropped, but flag 8
            // alone passes both masks, so every view and listener is still bound.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each id casts its value to the matching type, so a value of the wrong type throws
        // ClassCastException; an unknown id returns false and nothing is stored.
        if (BR.errorPlaceholder == variableId) {
            setCount((Integer) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((VacancyDetailsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
