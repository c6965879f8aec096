/*
 * Binds one review card: from a Review it shows the review date, the rating as formatted text, the
 * review text, the author's full name and the avatar. setItem stores the review, sets dirty bit 1
 * and requests a rebind, while the constructor and invalidateAll set bit 2. executeBindings
 * snapshots and clears the bits, derives every string from the item, and writes them only when bit
 * 1 or 2 was set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;


import java.util.Date;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.config.AppConfig;
import app.ui.ViewUtils;
import app.vacancy.entity.Review;
import app.vacancy.entity.ReviewEntity;
import app.vacancy.entity.UserProfileEntity;
import binding.BindingMapper;
import ru.brametra.android.web.BR;
import ru.brametra.android.web.R;

public final class RatingCardBinding extends CardItemBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @Override
    public final void setItem(Review item) {
        this.item = item;
        synchronized (this) {
            // ORs in bit 1 so a pending invalidate-all bit survives until executeBindings clears
            // both together.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.review);
        requestRebind();
    }

    public RatingCardBinding(View view) {
        // Collects seven views: root card at 0, indices 1 to 5 go to the base views, and 6 is the
        // rating icon from viewIdMap.
        this(view, BindingMapper.mapBindings(view, 7, viewIdMap));
    }

    private RatingCardBinding(View view, Object[] bindings) {
        super(view, (TextView) bindings[5], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        ImageView ratingIcon = (ImageView) bindings[6];
        checkBindingComponent();
        this.titleView.setTag((Object) null);
        this.iconView.setTag((Object) null);
        ((CardView) bindings[0]).setTag((Object) null);
        this.dateView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.ratingView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Review item = this.item;
        long itemFlags = flags & 3L;
        boolean textMissing = false;
        String avatar;
        String fullName;
        String date;
        String text;
        boolean dateMissing;
        String rating;
        if (itemFlags != 0L) {
            UserProfileEntity userProfileEntity;
            ReviewEntity reviewEntity;
            if (item != null) {
                userProfileEntity = item.user;
                reviewEntity = item.reviewEntity;
            } else {
                reviewEntity = null;
                userProfileEntity = null;
            }
            if (userProfileEntity != null) {
                avatar = userProfileEntity.avatar;
                StringBuilder sb = new StringBuilder();
                String lastName = userProfileEntity.lastName;
                // Name parts are joined last, first, middle with single spaces, and a null part
                // becomes empty while its space stays: last "A", first null, middle "C" gives "A
                // C".
                sb.append(lastName == null ? "" : lastName).append(' ');
                String firstName = userProfileEntity.firstName;
                sb.append(firstName == null ? "" : firstName).append(' ');
                String middleName = userProfileEntity.middleName;
                fullName = sb.append(middleName != null ? middleName : "").toString();
            } else {
                fullName = null;
                avatar = null;
            }
            int ratingValue;
            if (reviewEntity != null) {
                Date createdAt = reviewEntity.createdAt;
                if (createdAt != null) {
                    // Formatted with the app-wide date format from AppConfig; a null creation date
                    // leaves date null, so the empty-string resource is used later.
                    date = AppConfig.INSTANCE.getDateFormat().format(createdAt);
                } else {
                    date = null;
                }
                text = reviewEntity.text;
                ratingValue = reviewEntity.rating;
            } else {
                // Without a review entity the rating is 0, so the card still shows the int_holder
                // string filled with 0.
                ratingValue = 0;
                date = null;
                text = null;
            }
            dateMissing = date == null;
            textMissing = text == null;
            // Resources are taken from dateView, the view this rating text is later written to.
            rating = this.dateView.getResources().getString(R.string.int_holder, Integer.valueOf(ratingValue));
            // These extra bits only record which branch was taken; later checks mask with 3, so
            // they never change what gets bound.
            if (itemFlags != 0L) {
                flags |= dateMissing ? 32L : 16L;
            }
            if ((flags & 3L) != 0L) {
                flags |= textMissing ? 8L : 4L;
            }
        } else {
            dateMissing = false;
            rating = null;
            fullName = null;
            date = null;
            text = null;
            avatar = null;
        }
        long bindFlags = flags & 3L;
        String textOrEmpty;
        String dateOrEmpty;
        if (bindFlags != 0L) {
            // Missing text or date falls back to the R.string.empty resource rather than null.
            textOrEmpty = textMissing ? this.subtitleView.getResources().getString(R.string.empty) : text;
            dateOrEmpty = dateMissing ? this.titleView.getResources().getString(R.string.empty) : date;
        } else {
            textOrEmpty = null;
            dateOrEmpty = null;
        }
        if (bindFlags != 0L) {
            // The view named titleView receives the date, dateView the rating, subtitleView the
            // review text and ratingView the full name, whatever the field names suggest.
            TextViewBindingAdapter.setText(this.titleView, dateOrEmpty);
            ViewUtils viewUtils = this.bindingComponent.getViewUtils();
            ImageView iconView = this.iconView;
            // Loads the avatar into the icon view with a cross-fade. No request is made when avatar
            // is null, so the icon view keeps whatever it showed before.
            viewUtils.loadImage(iconView, avatar, null);
            TextViewBindingAdapter.setText(this.dateView, rating);
            TextViewBindingAdapter.setText(this.subtitleView, textOrEmpty);
            TextViewBindingAdapter.setText(this.ratingView, fullName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the review variable is accepted; any other id returns false and leaves the item
        // unchanged.
        if (variableId != BR.review) {
            return false;
        }
        setItem((Review) variable);
        return true;
    }

    static {
        viewIdMap.put(R.id.rating_icon, 6);
    }
}
