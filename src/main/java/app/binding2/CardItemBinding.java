/*
 * Abstract base for a card binding that holds five views supplied by a subclass constructor and
 * the Review being shown; subclasses implement setItem to refresh those views from the item.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vacancy.entity.Review;
import binding.BindingMapper;

public abstract class CardItemBinding extends BindingMapper {

    public Review item;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView dateView;
    public final TextView subtitleView;
    public final TextView ratingView;

    public CardItemBinding(View view, TextView titleView, ImageView iconView, TextView dateView, TextView subtitleView, TextView ratingView) {
        super(0, view, null);
        this.titleView = titleView;
        this.iconView = iconView;
        this.dateView = dateView;
        this.subtitleView = subtitleView;
        this.ratingView = ratingView;
    }

    /**
     * RatingCardBinding implements this by storing the item, marking it dirty and scheduling a
     * rebind.
     */
    public abstract void setItem(Review item);
}
