/*
 * Binds a layout showing one vacancy and its employer to three inputs: the Vacancy detail, an
 * Integer passed to logo loading, and a Boolean expand state. Each setter stores its input, sets
 * one bit in mDirtyFlags and requests a rebind. R() then takes and clears the bits and updates
 * only the views whose inputs changed, deriving text, colors and a button background from the
 * vacancy and its employer. Bit 8, set by the constructor and invalidateAll, makes every group
 * run, together with one-time skeleton setup on the root layout.
 */
package app.binding2;

import ru.brametra.android.web.BR;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.vacancy.entity.EmployerEntity;
import app.vacancy.entity.Vacancy;
import app.vacancy.entity.VacancyEntity;
import app.skeleton.a_2;
import kotlin.jvm.internal.Intrinsics;
import q3.c_2;
import app.skeleton.SkeletonAdapters;
import ui.ViewUtils;
import app.shadow.d_2;
import y0.h_2;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.brametra.android.web.R;

public final class ResumeItemBinding extends DetailBinding {
    /**
     * Maps four view ids to binding slots 16 to 19 so that mapBindings can find those views. The
     * constructor never reads those slots.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Pending-update bits: 1 detail, 2 countValue, 4 enabledValue, 8 full rebind. R() reads them
     * through the masks 9 (1|8), 11 (1|2|8) and 12 (4|8), so bit 8 satisfies every mask.
     */
    public long mDirtyFlags;
    public final ConstraintLayout mRootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.hirer_rating_icon, 16);
        sparseIntArray.put(R.id.metros, 17);
        sparseIntArray.put(R.id.work_experience_icon, 18);
        sparseIntArray.put(R.id.work_place_icon, 19);
    }

    public ResumeItemBinding(View view) {
        // Asks for 20 slots. Indexes 0 to 15 hold the views passed to the superclass and the root
        // layout.
        this(view, mapBindings(null, view, 20, null, sViewIds));
    }

    private ResumeItemBinding(View view, Object[] bindings) {
        super(view, (TextView) bindings[7], (Button) bindings[13], (TextView) bindings[15], (TextView) bindings[10], (Button) bindings[12], (TextView) bindings[11], (ImageView) bindings[3], (TextView) bindings[6], (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[9], (Button) bindings[14]);
        // Every bit is set while the views are being wired. This is replaced by the single
        // full-rebind bit before the first rebind is requested.
        this.mDirtyFlags = -1;
        Q();
        // Tags on the bound views are cleared here, and the root view is then tagged with this
        // binding, so the binding can later be found from that view.
        this.titleView.setTag(null);
        this.tintedButton.setTag(null);
        this.addressView.setTag(null);
        this.descriptionView.setTag(null);
        this.outlinedButton.setTag(null);
        this.expandView.setTag(null);
        this.logoView.setTag(null);
        this.ratingView.setTag(null);
        this.approvedIconView.setTag(null);
        this.employerNameView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.salaryView.setTag(null);
        this.dateView.setTag(null);
        this.experienceView.setTag(null);
        this.workplaceView.setTag(null);
        this.mainButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 alone makes the first R() fill every view and also run the one-time skeleton
            // setup.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void R() {
        long j;
        synchronized (this) {
            // Flags are read and cleared under the lock. A setter that runs during the rebind sets
            // its bit again and is not lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Vacancy vacancy = this.detail;
        Integer num = this.countValue;
        Boolean bool = this.enabledValue;
        int tintColor;
        boolean nameEmpty;
        String ratingText;
        Drawable drawable;
        boolean isApproved;
        String workplaceText;
        String logo;
        String address;
        String createdDate;
        int mainColor;
        int experienceRes;
        boolean isPlaceholder;
        boolean salaryNegotiable;
        VacancyEntity vacancyEntity;
        String text;
        String title;
        String employerName;
        // Mask 11 means detail or countValue changed, or a full rebind is due. The vacancy fields
        // are derived only under mask 9, but the logo is read from the employer whenever mask 11
        // matches.
        if ((j & 11) != 0) {
            long vacancyDirty = j & 9;
            if (vacancyDirty != 0) {
                if (vacancy != null) {
                    vacancyEntity = vacancy.vacancyEntity;
                } else {
                    vacancyEntity = null;
                }
                boolean isRemote;
                long vacancyId;
                float salaryMonthly;
                if (vacancyEntity != null) {
                    vacancyId = vacancyEntity.vacancyId;
                    address = vacancyEntity.workplaceAddress;
                    title = vacancyEntity.title;
                    createdDate = vacancyEntity.createdDate;
                    // Turns the experience code into a string resource. For example, code 3 gives
                    // experience_1_3. Codes outside 1 to 6, including 0, give experience_unknown.
                    switch (vacancyEntity.experience) {
                        case 1:
                            experienceRes = R.string.experience_without;
                            break;
                        case 2:
                            experienceRes = R.string.experience_up_to_1;
                            break;
                        case 3:
                            experienceRes = R.string.experience_1_3;
                            break;
                        case 4:
                            experienceRes = R.string.experience_3_5;
                            break;
                        case 5:
                            experienceRes = R.string.experience_5_10;
                            break;
                        case 6:
                            experienceRes = R.string.experience_more_then_10;
                            break;
                        default:
                            experienceRes = R.string.experience_unknown;
                            break;
                    }
                    isRemote = vacancyEntity.isRemote;
                    salaryMonthly = vacancyEntity.salaryMonthly;
                    text = vacancyEntity.text;
                } else {
                    // With no entity, experienceRes is 0, which the experience text step later
                    // replaces with experience_unknown. The salary of 0.0f makes the salary count
                    // as negotiable.
                    isRemote = false;
                    experienceRes = 0;
                    text = null;
                    address = null;
                    title = null;
                    createdDate = null;
                    salaryMonthly = 0.0f;
                    vacancyId = 0;
                }
                if (vacancyDirty != 0) {
                    if (isRemote) {
                        j |= 8192;
                    } else {
                        j |= 4096;
                    }
                }
                // a negative id marks a placeholder shown in bone colors
                isPlaceholder = vacancyId < 0;
                if (isRemote) {
                    workplaceText = this.workplaceView.getResources().getString(R.string.workplace_remote);
                } else {
                    workplaceText = this.workplaceView.getResources().getString(R.string.workplace_office);
                }
                // A monthly salary of exactly 0.0f means negotiable. Any other value, even a
                // negative one, shows the entity's own label.
                if (salaryMonthly == 0.0f) {
                    salaryNegotiable = true;
                } else {
                    salaryNegotiable = false;
                }
                if ((j & 9) != 0) {
                    if (isPlaceholder) {
                        j |= 131232;
                    } else {
                        j |= 65616;
                    }
                }
                if ((j & 9) != 0) {
                    // Bit 262144 (0x40000) is set only when the salary is not negotiable. Later,
                    // salaryLabel is read from the entity only when that bit is set.
                    if (salaryNegotiable) {
                        j |= 524288;
                    } else {
                        j |= 262144;
                    }
                }
                int mainColorRes;
                if (isPlaceholder) {
                    mainColorRes = R.color.bone_color;
                } else {
                    mainColorRes = R.color.employee_main;
                }
                // A placeholder turns both tinted buttons bone-colored and swaps the outlined
                // button's background. Real vacancies get employee_main and green tints.
                mainColor = getColorFromResource(this.mainButton, mainColorRes);
                if (isPlaceholder) {
                    tintColor = getColorFromResource(this.tintedButton, R.color.bone_color);
                } else {
                    tintColor = getColorFromResource(this.tintedButton, R.color.green);
                }
                drawable = a_2.t(this.outlinedButton.getContext(),
                        isPlaceholder ? R.drawable.button_bone_bg : R.drawable.button_light_blue_outline_bg);
            } else {
                tintColor = 0;
                salaryNegotiable = false;
                isPlaceholder = false;
                experienceRes = 0;
                mainColor = 0;
                drawable = null;
                workplaceText = null;
                text = null;
                vacancyEntity = null;
                address = null;
                title = null;
                createdDate = null;
            }
            EmployerEntity employerEntity;
            if (vacancy != null) {
                employerEntity = vacancy.employer;
            } else {
                employerEntity = null;
            }
            // Same mask as vacancyDirty, so employer fields are refreshed only when the detail
            // changed or a full rebind is due.
            long employerDirty = j & 9;
            if (employerDirty != 0) {
                int rating;
                if (employerEntity != null) {
                    isApproved = employerEntity.isApproved;
                    rating = employerEntity.rating;
                    employerName = employerEntity.name;
                } else {
                    // With no employer, the rating view still shows the formatted value 0 and the
                    // approved icon is hidden.
                    rating = 0;
                    isApproved = false;
                    employerName = null;
                }
                ratingText = this.ratingView.getResources().getString(R.string.int_holder, Integer.valueOf(rating));
                // A null name is replaced further down by the empty string resource, so the name
                // view never receives null.
                nameEmpty = employerName == null;
                if (employerDirty != 0) {
                    if (nameEmpty) {
                        j |= 512;
                    } else {
                        j |= 256;
                    }
                }
            } else {
                nameEmpty = false;
                isApproved = false;
                ratingText = null;
                employerName = null;
            }
            if (employerEntity != null) {
                logo = employerEntity.logo;
            } else {
                logo = null;
            }
        } else {
            nameEmpty = false;
            isApproved = false;
            salaryNegotiable = false;
            isPlaceholder = false;
            experienceRes = 0;
            mainColor = 0;
            tintColor = 0;
            address = null;
            ratingText = null;
            drawable = null;
            title = null;
            text = null;
            vacancyEntity = null;
            createdDate = null;
            logo = null;
            workplaceText = null;
            employerName = null;
        }
        long expandDirty = j & 12;
        int maxLines;
        String expandText;
        if (expandDirty != 0) {
            // A null Boolean unboxes to false, so a missing value shows the collapsed state.
            boolean expanded = safeUnbox(bool);
            if (expandDirty != 0) {
                if (expanded) {
                    j |= 34816;
                } else {
                    j |= 17408;
                }
            }
            // Collapsed text is limited to 2 lines. Expanded text has no practical limit, and the
            // toggle label switches between expand and collapse.
            maxLines = expanded ? Integer.MAX_VALUE : 2;
            if (expanded) {
                expandText = this.expandView.getResources().getString(R.string.collapse);
            } else {
                expandText = this.expandView.getResources().getString(R.string.expand);
            }
        } else {
            maxLines = 0;
            expandText = null;
        }
        String salaryLabel;
        // vacancyEntity is null whenever mask 9 was clear, so the label is read only after a fresh
        // detail derivation with a non-negotiable salary.
        if ((j & 0x40000L) != 0 && vacancyEntity != null) {
            salaryLabel = vacancyEntity.salaryMonthlyUserLabel;
        } else {
            salaryLabel = null;
        }
        long detailDirty = j & 9;
        if (detailDirty != 0) {
            if (nameEmpty) {
                employerName = this.employerNameView.getResources().getString(R.string.empty);
            }
        } else {
            // When the detail is not dirty, these values are not applied to any view, so they are
            // simply reset.
            employerName = null;
        }
        String salaryText;
        if (detailDirty != 0) {
            if (salaryNegotiable) {
                salaryText = this.salaryView.getResources().getString(R.string.salary_is_negotiable);
            } else {
                salaryText = salaryLabel;
            }
        } else {
            salaryText = null;
        }
        // Applied together, so that a change in detail updates every vacancy and employer view at
        // once, including the skeleton flag on the root layout.
        if (detailDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.addressView, address);
            TextViewBindingAdapter.setText(this.descriptionView, text);
            this.outlinedButton.setBackground(drawable);
            TextViewBindingAdapter.setText(this.ratingView, ratingText);
            ViewUtils.setVisible(this.approvedIconView, isApproved);
            TextViewBindingAdapter.setText(this.employerNameView, employerName);
            SkeletonAdapters.setSkeletonEnabled(this.mRootLayout, isPlaceholder);
            TextViewBindingAdapter.setText(this.salaryView, salaryText);
            TextViewBindingAdapter.setText(this.dateView, createdDate);
            TextView experienceView = this.experienceView;
            int experienceValue = experienceRes;
            if (experienceView != null) {
                String experienceText = experienceView.getContext()
                        .getString(experienceValue != 0 ? experienceValue : R.string.experience_unknown);
                experienceView.setText(experienceText == null ? "" : experienceText);
            }
            TextViewBindingAdapter.setText(this.workplaceView, workplaceText);
            if (h_2.p >= 21) {
                // Background tint lists exist only from API 21 on. On older versions the buttons
                // keep their default tint.
                this.tintedButton.setBackgroundTintList(ColorStateList.valueOf(tintColor));
                this.mainButton.setBackgroundTintList(ColorStateList.valueOf(mainColor));
            }
        }
        // Runs on an expand change or a full rebind, independently of the vacancy fields.
        if ((j & 12) != 0) {
            this.descriptionView.setMaxLines(maxLines);
            TextViewBindingAdapter.setText(this.expandView, expandText);
        }
        // one-time skeleton setup, only on the initial full rebind
        if ((8 & j) != 0) {
            ImageView logoView = this.logoView;
            Intrinsics.checkNotNullParameter(logoView, "$this$setSkeletonBoneShapeType");
            c_2 shapeAction = new c_2(logoView);
            shapeAction.invoke();
            d_2.g.add(shapeAction);
            SkeletonAdapters.setSkeletonAllowSavedState(this.mRootLayout, Boolean.TRUE);
            // Bone color, corner radius and maximum thickness come from resources and a fixed
            // value, and are set once on the root layout rather than on each detail change.
            SkeletonAdapters.setSkeletonBoneColor(this.mRootLayout, getColorFromResource(this.mRootLayout, R.color.bone_color));
            SkeletonAdapters.setSkeletonBoneCornerRadius(this.mRootLayout, this.mRootLayout.getResources().getDimension(R.dimen.bone_radius));
            SkeletonAdapters.setSkeletonBoneMaxThickness(this.mRootLayout, a_2.s(40.0f));
            SkeletonAdapters.setSkeletonDissectLargeBones(this.mRootLayout, Boolean.FALSE);
            a_2.I(this.mRootLayout, getColorFromResource(this.mRootLayout, R.color.bone_ray_color));
            a_2.J(this.mRootLayout, 4);
            a_2.K(this.mRootLayout, AnimationUtils.loadInterpolator(this.f.getContext(), android.R.interpolator.accelerate_quad));
            a_2.L(this.mRootLayout, Boolean.TRUE);
            a_2.M(this.mRootLayout, 1.0f);
            a_2.N(this.mRootLayout, 0.45f);
            a_2.O(this.mRootLayout, -0.2f);
            // A 250 ms state transition is used when the skeleton is switched on or off by
            // setSkeletonEnabled above.
            SkeletonAdapters.setSkeletonTransitionDuration(this.mRootLayout, 250L);
            SkeletonAdapters.setSkeletonUseStateTransition(this.mRootLayout, Boolean.TRUE);
        }
        // The logo is reloaded when the detail or countValue changes. countValue is passed to the
        // loader together with the logo, which may be null when there is no employer.
        if ((j & 11) != 0) {
            this.k.a().getClass();
            ViewUtils.loadImage(this.logoView, logo, num);
        }
    }

    @Override
    public final boolean U() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean X(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void setCountValue(Integer num) {
        this.countValue = num;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.errorPlaceholder);
        requestRebind();
    }

    @Override
    public final void setEnabledValue(Boolean bool) {
        this.enabledValue = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.expanded);
        requestRebind();
    }

    @Override
    public final void setDetail(Vacancy vacancy) {
        this.detail = vacancy;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // Overwrites any pending bits with bit 8, which every mask in R() matches, so the next
        // rebind refreshes all views.
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.errorPlaceholder == variableId) {
            setCountValue((Integer) variable);
        } else if (BR.expanded == variableId) {
            setEnabledValue((Boolean) variable);
        } else if (BR.item == variableId) {
            setDetail((Vacancy) variable);
        } else {
            return false;
        }
        return true;
    }
}
