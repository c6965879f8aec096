/*
 * Turns each VerificationState into updates on the verification screen: the confirm button
 * background, an optional toast and a styled sentence in emailView. Whether the state's code (its
 * recallCodeAfter) is empty picks one of two sentences. The first is a prompt that ends in a
 * tappable resend link, which calls back into the view model through ClickableTermsSpan. The
 * second is a longer sentence that underlines an action phrase and the code value itself. The
 * collector keeps no state between emissions, and each call rebuilds the whole text from resource
 * strings.
 */
package app.verification

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.R
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.ui.register.verification.VerificationFragment

// Messages collector
class BindMessageCollector(
    private val fragment: VerificationFragment,
    private val viewModel: VerificationViewModel
) : FlowCollector<VerificationState> {
    /**
     * Runs once for each state the flow delivers. It calls requireContext, which throws
     * IllegalStateException when the fragment is detached, so it must only run while the fragment
     * is attached. bindMessage is reached only from the STARTED block of the view lifecycle in
     * showToastState.
     */
    override suspend fun emit(value: VerificationState) {
        with(fragment.binding) {
            // Update background
            confirmButton.setBackgroundResource(value.backgroundRes)
            // Show message on toast if it exist
            value.messageSource.text()?.takeIf { it.isNotEmpty() }?.let {
                // A null or empty text skips the toast. Each emission that still carries a
                // non-empty text shows the toast again, because nothing here remembers what was
                // already shown.
                Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_LONG).show()
            }
             // An empty code selects the resend-link sentence. Any non-empty code, even one
             // character long, selects the sentence that quotes the code.
             if (value.code.isEmpty()) {
                // Get first part of string
                val part1 = fragment.getString(R.string.recall_verification_code_message_1)
                // Maps each CodeVerificationType to its source label, which is passed as the only
                // format argument. A new type needs a branch here and in the copy below, because a
                // when used as an expression must be exhaustive.
                val part1Format = String.format(
                    part1,
                    when (value.codeType) {
                        CodeVerificationType.SMS -> fragment.getString(R.string.verification_source_sms)
                        CodeVerificationType.WHATSAPP -> fragment.getString(R.string.verification_source_whats_app)
                        CodeVerificationType.EMAIL -> fragment.getString(R.string.verification_source_email)
                    }
                )
                // The clickable span is placed by arithmetic, not by builder.length. The builder
                // starts empty, so part1Format fills [0, len), the space sits at len and
                // part2Format starts at len + 1. With a 24-character part1Format and an
                // 8-character part2Format, the link covers 25 to 33. Adding text in front or
                // changing the separator moves the link unless these offsets change too.
                val part1FormatLength = part1Format.length
                // Get second clickable part of string
                val part2Format = fragment.getString(R.string.repeat_call)
                val builder = SpannableStringBuilder()
                // Set parts to span
                var start: Int
                // SPAN_INCLUSIVE_EXCLUSIVE: text inserted at the span start takes this
                // colour, text appended after its end does not.
                fragment.requireContext().getColor(R.color.white)
                    .let { ForegroundColorSpan(it) }
                    .let {
                        // start is read before the append, so the colour span covers exactly the
                        // text just added.
                        start = builder.length
                        // In this sentence the trailing space lies inside the white span. The
                        // other sentence appends its separators outside any span.
                        builder.append("$part1Format ")
                        builder.setSpan(it, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                fragment.requireContext().getColor(R.color.term_of_use)
                    .let { ForegroundColorSpan(it) }
                    .let {
                        start = builder.length
                        builder.append(part2Format)
                        builder.setSpan(it, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                // Create clickable span for second part
                builder.setSpan(
                    ClickableTermsSpan(fragment, viewModel),
                    part1FormatLength + 1,
                    part1FormatLength + 1 + part2Format.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The ClickableTermsSpan set above overlaps the term_of_use colour span. Its
                // updateDrawState also paints term_of_use and adds an underline.
                with(emailView) {
                    text = builder
                    // Without LinkMovementMethod the TextView does not pass taps to a
                    // ClickableSpan, so the resend link would not react.
                    movementMethod = LinkMovementMethod.getInstance()
                    // A transparent highlight hides the colour that LinkMovementMethod draws over
                    // a pressed link.
                    highlightColor = fragment.requireContext().getColor(R.color.transparent)
                }
            } else {
                // Get parts of message
                val part1 = fragment.getString(R.string.recall_verification_code_message_2)
                // Uses the same source-label mapping as the empty-code sentence but a different
                // format string, so both copies must change together.
                val part1Format = String.format(
                    part1,
                    when (value.codeType) {
                        CodeVerificationType.SMS -> fragment.getString(R.string.verification_source_sms)
                        CodeVerificationType.WHATSAPP -> fragment.getString(R.string.verification_source_whats_app)
                        CodeVerificationType.EMAIL -> fragment.getString(R.string.verification_source_email)
                    }
                )
                // The final order is part1Format, part2, part3, the code, part4, with one space
                // between neighbours.
                val part2 = fragment.getString(R.string.repeat_call_action)
                val part3 = fragment.getString(R.string.recall_verification_code_message_3)
                val part4 = fragment.getString(R.string.recall_verification_code_message_4)
                val builder = SpannableStringBuilder()
                var start: Int
                // Set parts to span with specific visual styles
                fragment.requireContext().getColor(R.color.white)
                    .let { ForegroundColorSpan(it) }
                    .let {
                        start = builder.length
                        builder.append(part1Format)
                        builder.setSpan(it, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                // Each span ends exclusive, so this space is not coloured by the span before it
                // and takes the view's own text colour.
                builder.append(" ")
                // Underlined action part
                UnderlineSpan().let { underline ->
                    val underlineStart = builder.length
                    fragment.requireContext().getColor(R.color.term_of_use)
                        .let { ForegroundColorSpan(it) }
                        .let {
                            start = builder.length
                            builder.append(part2)
                            builder.setSpan(it, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    // The underline starts at the same offset as the colour span and is closed
                    // after the append, so both cover exactly part2.
                    builder.setSpan(underline, underlineStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                builder.append(" ")
                fragment.requireContext().getColor(R.color.white)
                    .let { ForegroundColorSpan(it) }
                    .let {
                        start = builder.length
                        builder.append(part3)
                        builder.setSpan(it, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                builder.append(" ")
                // Underlined code part
                UnderlineSpan().let { underline ->
                    val underlineStart = builder.length
                    fragment.requireContext().getColor(R.color.term_of_use)
                        .let { ForegroundColorSpan(it) }
                        .let {
                            start = builder.length
                            // value.code is inserted as it is, so a five-character code gives a
                            // five-character underlined, coloured range.
                            builder.append(value.code)
                            builder.setSpan(it, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    builder.setSpan(underline, underlineStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                builder.append(" ")
                fragment.requireContext().getColor(R.color.white)
                    .let { ForegroundColorSpan(it) }
                    .let {
                        start = builder.length
                        builder.append(part4)
                        builder.setSpan(it, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                // This sentence sets no ClickableSpan, so its underlines are styling only. Only
                // the empty-code sentence wires a tap to the view model.
                with(emailView) {
                    text = builder
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor = fragment.requireContext().getColor(R.color.transparent)
                }
            }
        }
    }
}

/** What the sentence shows: the countdown, empty once a resend is allowed. */
private val VerificationState.code get() = recallCodeAfter
