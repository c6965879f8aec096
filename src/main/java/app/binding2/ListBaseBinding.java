/*
 * Holds typed references to the views of a list screen: two texts, two buttons, an image and a
 * RecyclerView. It also holds a mutable VacancyPreviewListViewModel slot that subclasses fill
 * through setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.vacancy.preview.VacancyPreviewListViewModel;

public abstract class ListBaseBinding extends y0.h_2 {

    public final Button firstButton;
    public final ImageView iconView;
    public final RecyclerView itemList;
    public final Button secondButton;
    public final TextView subtitleText;
    public final TextView titleText;
    public VacancyPreviewListViewModel viewModel;

    /**
     * Arguments arrive as texts first, then buttons, image and list, which is not the field order;
     * subclasses must pass views in exactly this sequence.
     */
    public ListBaseBinding(View view, TextView titleText, TextView subtitleText, Button firstButton, Button secondButton, ImageView imageView, RecyclerView recyclerView) {
        super(1, view, null);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.iconView = imageView;
        this.itemList = recyclerView;
    }

    public abstract void setViewModel(VacancyPreviewListViewModel viewModel);
}
