/*
 * Abstract base for a vacancy detail screen binding. It holds a Vacancy plus an Integer count and
 * a Boolean flag as bound values, and keeps fifteen views, each exposed under two field names that
 * refer to the same object. Subclasses implement the three setters, which are the way those values
 * are meant to reach the views.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.vacancy.entity.Vacancy;
import binding.BindingMapper;

public abstract class DetailBinding extends BindingMapper {

    /**
     * The vacancy whose data is shown; set through setDetail.
     */
    public Vacancy detail;

    /**
     * Bound count value; boxed, so it stays null until setCountValue supplies one.
     */
    public Integer countValue;

    /**
     * Bound flag value, null until setEnabledValue supplies one.
     */
    public Boolean enabledValue;

    public final TextView headerText;
    public final Button primaryButton;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final Button secondaryButton;
    public final TextView infoText;
    public final ImageView iconImage;
    public final TextView captionText;
    public final ImageView badgeImage;
    public final TextView detailText;
    public final TextView extraText;
    public final TextView noteText;
    public final TextView labelText;
    public final TextView statusText;
    public final Button bottomButton;

    // The same views under the names the implementation uses.
    public final TextView titleView;
    public final Button tintedButton;
    public final TextView addressView;
    public final TextView descriptionView;
    public final Button outlinedButton;
    public final TextView expandView;
    public final ImageView logoView;
    public final TextView ratingView;
    public final ImageView approvedIconView;
    public final TextView employerNameView;
    public final TextView salaryView;
    public final TextView dateView;
    public final TextView experienceView;
    public final TextView workplaceView;
    public final Button mainButton;

    public DetailBinding(View view, TextView headerText, Button primaryButton, TextView subtitleText, TextView descriptionText,
            Button secondaryButton, TextView infoText, ImageView iconImage, TextView captionText, ImageView badgeImage,
            TextView detailText, TextView extraText, TextView noteText, TextView labelText, TextView statusText,
            Button bottomButton) {
        // The constructor argument order fixes which view each pair of names means; swapping two
        // arguments in a subclass call swaps both names of each pair at once.
        super(0, view, null);
        this.headerText = headerText;
        this.primaryButton = primaryButton;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.secondaryButton = secondaryButton;
        this.infoText = infoText;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.badgeImage = badgeImage;
        this.detailText = detailText;
        this.extraText = extraText;
        this.noteText = noteText;
        this.labelText = labelText;
        this.statusText = statusText;
        this.bottomButton = bottomButton;
        // Each alias is given the same reference as the matching first name, so both names reach
        // one view object; for example the eighth view argument becomes both captionText and
        // ratingView, and text set through either shows on that one view.
        this.titleView = headerText;
        this.tintedButton = primaryButton;
        this.addressView = subtitleText;
        this.descriptionView = descriptionText;
        this.outlinedButton = secondaryButton;
        this.expandView = infoText;
        this.logoView = iconImage;
        this.ratingView = captionText;
        this.approvedIconView = badgeImage;
        this.employerNameView = detailText;
        this.salaryView = extraText;
        this.dateView = noteText;
        this.experienceView = labelText;
        this.workplaceView = statusText;
        this.mainButton = bottomButton;
    }

    public abstract void setCountValue(Integer countValue);

    public abstract void setEnabledValue(Boolean enabledValue);

    public abstract void setDetail(Vacancy detail);
}
