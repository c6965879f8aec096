package app.binding2;

import androidx.databinding.DataBindingUtil;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.login2.LoginViewModel;
import y0.h_2;

/**
 * Common base holding the views of a vacancy editing layout. The views are passed in by subclasses
 * and fixed at construction.
 */
public abstract class VacancyBindingBase extends h_2 {
    public final Button mAddButton;
    public final Button mExpandButton;
    public final TextInputLayout mLayoutContainer;
    public final TextView mIconView;
    public final Button mMoreButton;
    public final TextView mSalaryView;
    public final Button mSalaryButton;
    public final TextView mSummaryView;
    public final TextInputEditText mDescriptionEdit;
    public final AppCompatEditText mInputEdit;
    public final TextView mTitleView;
    public final TextView mWorkplaceView;
    /**
     * Current view state. Subclasses set it through setViewState.
     */
    public LoginViewModel mViewState;

    public VacancyBindingBase(View view, Button addButton, TextView titleView, AppCompatEditText inputEdit, Button moreButton, TextView iconView, Button expandButton, TextInputEditText descriptionEdit, TextInputLayout layoutContainer, TextView salaryView, TextView summaryView, Button salaryButton, TextView workplaceView) {
        super(3, view, null);
        this.mAddButton = addButton;
        this.mTitleView = titleView;
        this.mInputEdit = inputEdit;
        this.mMoreButton = moreButton;
        this.mIconView = iconView;
        this.mExpandButton = expandButton;
        this.mDescriptionEdit = descriptionEdit;
        this.mLayoutContainer = layoutContainer;
        this.mSalaryView = salaryView;
        this.mSummaryView = summaryView;
        this.mSalaryButton = salaryButton;
        this.mWorkplaceView = workplaceView;
    }

    /**
     * Subclasses store the model and schedule a rebind so the views reflect it.
     */
    public abstract void setViewState(LoginViewModel viewModel);

    public static VacancyBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
