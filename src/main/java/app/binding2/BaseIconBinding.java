/*
 * Abstract data-binding base for a layout with an icon image and a name text, which a subclass
 * fills from a MetroEntity in setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import databinding.BindingBase;
import app.vacancy.entity.MetroEntity;

public abstract class BaseIconBinding extends BindingBase {
    public MetroEntity entity;
    public final AppCompatImageView iconImage;
    public final TextView nameText;
    /** the implementation's names for the item and the name view */
    public MetroEntity item;
    public final TextView titleView;

    public BaseIconBinding(View view, AppCompatImageView iconImage, TextView nameText) {
        super(0, view, null);
        this.iconImage = iconImage;
        this.nameText = nameText;
        // titleView is the same TextView as nameText, so a write through either field reaches one
        // view.
        this.titleView = nameText;
    }

    public abstract void setViewModel(MetroEntity metroEntity);
}
