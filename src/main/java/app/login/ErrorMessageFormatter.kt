/*
 * Formats an error response by joining its errors with comma separators.
 */
package app.login

import ru.brametra.android.web.net.dto.ErrorDto

object ErrorMessageFormatter: (ErrorDto) -> String {
    override fun invoke(dto: ErrorDto): String {
        return dto.errors?.joinToString(", ")
            .toString()
    }
}
