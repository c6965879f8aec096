/*
 * Holds typed references to the vacancy details screen's texts, images, buttons, divider and two
 * RecyclerViews. It also holds mutable count and VacancyDetailsViewModel slots that subclasses
 * fill through setCount and setViewModel. bind returns the binding for a view that has already
 * been inflated, using DataBindingUtil.
 */
package app.binding2;

import androidx.databinding.DataBindingUtil;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.vacancy.details.VacancyDetailsViewModel;

public abstract class VacancyDetailsBaseBinding extends y0.h_2 {

    public final Button applyButton;
    public final Button contactButton;
    /**
     * count may be null; VacancyDetailsBinding passes it, together with the employer logo URL, to
     * ViewUtils.loadImage.
     */
    public Integer count;
    public final TextView ratingIcon;
    public final ImageView shareIcon;
    public final TextView aboutText;
    public final TextView addressText;
    public final TextView cityName;
    public final TextView employerName;
    public final ImageView employerLogo;
    public final View favoriteDivider;
    public final ImageView favoriteIcon;
    public final TextView experienceText;
    public final TextView hoursText;
    public final TextView jobTypeText;
    public final TextView languagesText;
    public final TextView offerCountText;
    public final ImageView offerIcon;
    public final RecyclerView photosList;
    public VacancyDetailsViewModel viewModel;
    public final TextView salaryText;
    public final RecyclerView similarVacanciesList;
    public final TextView titleText;
    public final TextView vacancyCount;
    public final ImageView vacancyIcon;
    public final TextView workingDaysText;

    /**
     * Twenty-four views arrive in an order unlike the field order, starting with employerName,
     * employerLogo and vacancyCount. Subclasses must match this sequence exactly: several
     * neighbouring parameters share a type, so a swap would still compile.
     */
    public VacancyDetailsBaseBinding(View view, TextView employerName, ImageView employerLogo, TextView vacancyCount, ImageView shareIcon, TextView cityName, TextView languagesText, Button applyButton, View favoriteDivider, RecyclerView photosList, ImageView favoriteIcon, TextView addressText, TextView salaryText, Button contactButton, RecyclerView similarVacanciesList, TextView titleText, TextView jobTypeText, TextView experienceText, TextView aboutText, TextView ratingIcon, ImageView vacancyIcon, TextView offerCountText, ImageView offerIcon, TextView workingDaysText, TextView hoursText) {
        super(1, view, null);
        this.employerName = employerName;
        this.employerLogo = employerLogo;
        this.vacancyCount = vacancyCount;
        this.shareIcon = shareIcon;
        this.cityName = cityName;
        this.languagesText = languagesText;
        this.applyButton = applyButton;
        this.favoriteDivider = favoriteDivider;
        this.photosList = photosList;
        this.favoriteIcon = favoriteIcon;
        this.addressText = addressText;
        this.salaryText = salaryText;
        this.contactButton = contactButton;
        this.similarVacanciesList = similarVacanciesList;
        this.titleText = titleText;
        this.jobTypeText = jobTypeText;
        this.experienceText = experienceText;
        this.aboutText = aboutText;
        this.ratingIcon = ratingIcon;
        this.vacancyIcon = vacancyIcon;
        this.offerCountText = offerCountText;
        this.offerIcon = offerIcon;
        this.workingDaysText = workingDaysText;
        this.hoursText = hoursText;
    }

    public abstract void setCount(Integer count);

    public abstract void setViewModel(VacancyDetailsViewModel viewModel);

    public static VacancyDetailsBaseBinding bind(View view) {
        // The generic result is cast to this type, so the view's layout must map to a binding that
        // extends this class.
        return DataBindingUtil.bind(view);
    }
}
