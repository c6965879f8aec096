package app.binding2;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.vacancy.entity.MetroEntity;

/**
 * Base binding for a row with an icon and a name, bound to a MetroEntity.
 */
public abstract class BaseIconBinding extends ViewDataBinding {
    public MetroEntity entity;
    public final AppCompatImageView iconImage;
    public final TextView nameText;

    public BaseIconBinding(View view, AppCompatImageView iconImage, TextView nameText) {
        // No local observable fields. The row is bound only through setViewModel.
        super(null, view, 0);
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    /**
     * Implementations store the entity and schedule a rebind.
     */
    public abstract void setViewModel(MetroEntity metroEntity);
}
