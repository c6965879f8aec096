/*
 * Static view helpers, exposed through JvmStatic so Java code can call them directly on ViewUtils.
 * The helpers that take a nullable view do nothing when it is null. loadImage hands the request to
 * Glide, which loads asynchronously into the ImageView.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

object ViewUtils {

    @JvmStatic
    fun setGone(view: View?, condition: Boolean) {
        if (view != null) {
            view.visibility = if (condition) View.GONE else View.VISIBLE
        }
    }

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, @DrawableRes placeholderId: Int?) {
        // A null url starts no load, so the view keeps its current drawable. A null placeholderId
        // leaves the request without an error drawable.
        if (url != null)
            // The image is scaled centerInside and fades in over 300 ms.
            Glide.with(view.context)
                .load(url)
                .apply(RequestOptions.centerInsideTransform())
                .error(placeholderId?.let { ContextCompat.getDrawable(view.context, it) })
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(view)
    }

    @JvmStatic
    fun underline(view: TextView?) {
        // The OR sets the underline bit and keeps every other paint flag already on the view.
        view?.apply { paintFlags = paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG }
    }

    /** The link style of the restore screen's texts: the same underline. */
    @JvmStatic
    fun applyTextStyle(view: TextView?) = underline(view)

    @JvmStatic
    fun setVisible(view: View?, condition: Boolean) {
        if (view != null) {
            view.visibility = if (condition) View.VISIBLE else View.GONE
        }
    }
}
