package ru.brametra.android.web.net.dto

import p9.b_2

/**
 * The property middleName holds the "patronymic" value; errors is the only field declared
 * non-nullable.
 */
data class CodeVerificationResponse(
	@b_2("userStatus")
	val userStatus: Int?,
	@b_2("success")
	val success: Boolean?,
	@b_2("type")
	val type: String?,
	@b_2("value")
	val value: String?,
	@b_2("errors")
	val errors: List<ErrorDto>,
	@b_2("firstName")
	val firstName: String?,
	@b_2("patronymic")
	val middleName: String?,
	@b_2("lastName")
	val lastName: String?,
	@b_2("user")
	val user: UserDto?,
)
