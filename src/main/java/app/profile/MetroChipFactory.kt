/*
 * Builds and styles metro-station chips. The v override strips ✖ marks, collapses whitespace,
 * appends a ✕ and tints the line indicator with the station colour. The t override applies the
 * base styling, then turns on the icon and sets the text to white.
 */
package app.profile

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import androidx.lifecycle.z_2
import chipconfig.TokenChangeListener
import chips.TokenMarker
import ru.brametra.android.web.R
import ru.brametra.android.web.net.dto.SuggestedMetroDto
import java.util.regex.Pattern

class MetroChipFactory : z_2() {
    override fun t(
        chip: TokenMarker,
        chipConfiguration: TokenChangeListener
    ) {
        super.t(chip, chipConfiguration)
        chip.showIcon = true
        chip.textColor = Color.WHITE
        chip.backgroundColor = 10526880
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun v(
        context: Context,
        text: String,
        data: Any?
    ): TokenMarker {

        // Station line colour, white when the chip carries no station
        val color = if (data != null) (data as SuggestedMetroDto).stationColor.let {
            // stationColor is read as hex digits without a leading #, and Color.parseColor throws
            // IllegalArgumentException on a value it cannot parse.
            Color.parseColor("#$it")
        } else Color.parseColor("#FFFFFF")

        val regex = "✖"

        val escapedStr = Pattern.compile(regex).matcher(text).replaceAll("")

        val whitespace = "\\s+"

        val collapsedText = Pattern.compile(whitespace).matcher(escapedStr).replaceAll(" ")

        // Example: "A  B✖" loses the ✖, collapses to "A B", and ends as "A B   ✕".
        val final = "$collapsedText   ✕"

        val drawable = context.getDrawable(R.drawable.line_indicator_bg)
        drawable?.setColorFilter(color, PorterDuff.Mode.MULTIPLY)

        return TokenMarker(context, final, drawable, data)
    }
}
