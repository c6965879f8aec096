/*
 * Subclasses TypeToken to fix DataResponse<ErrorDto> as its generic type argument.
 */
package app.login

import app.reflect.TypeToken
import ru.brametra.android.web.net.dto.DataResponse
import ru.brametra.android.web.net.dto.ErrorDto

internal class ErrorDtoTypeToken: TypeToken<DataResponse<ErrorDto>>()
