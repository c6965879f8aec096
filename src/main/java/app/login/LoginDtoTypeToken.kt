/*
 * Subclasses TypeToken with DataResponse<LoginDto> held in its declared supertype.
 */
package app.login

import app.reflect.TypeToken
import ru.brametra.android.web.net.dto.DataResponse
import ru.brametra.android.web.net.dto.LoginDto

internal class LoginDtoTypeToken: TypeToken<DataResponse<LoginDto>>()
