/*
 * Subclasses TypeToken so DataResponse<SingleErrorDto> is recorded as its generic type argument.
 */
package app.login

import app.reflect.TypeToken
import ru.brametra.android.web.net.dto.DataResponse
import ru.brametra.android.web.net.dto.SingleErrorDto

internal class SingleErrorDtoTypeToken: TypeToken<DataResponse<SingleErrorDto>>()
