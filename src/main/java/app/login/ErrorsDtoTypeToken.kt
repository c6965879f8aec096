/*
 * Subclasses TypeToken to fix DataResponse<ErrorsDto> as its type argument.
 */
package app.login

import app.reflect.TypeToken
import ru.brametra.android.web.net.dto.DataResponse
import ru.brametra.android.web.net.dto.ErrorsDto

internal class ErrorsDtoTypeToken: TypeToken<DataResponse<ErrorsDto>>()
