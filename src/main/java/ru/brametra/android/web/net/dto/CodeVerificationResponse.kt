package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

/**
 * The property middleName holds the "patronymic" value; errors is the only field declared
 * non-nullable.
 */
data class CodeVerificationResponse(
	@SerializedName("userStatus")
	val userStatus: Int?,
	@SerializedName("success")
	val success: Boolean?,
	@SerializedName("type")
	val type: String?,
	@SerializedName("value")
	val value: String?,
	@SerializedName("errors")
	val errors: List<ErrorDto>,
	@SerializedName("firstName")
	val firstName: String?,
	@SerializedName("patronymic")
	val middleName: String?,
	@SerializedName("lastName")
	val lastName: String?,
	@SerializedName("user")
	val user: UserDto?,
)
