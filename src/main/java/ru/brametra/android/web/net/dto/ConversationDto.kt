/*
 * Gson fills this conversation record from a JSON object whose snake_case keys are mapped onto
 * camelCase properties through the @SerializedName annotations.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

/**
 * The created_at and updated_at timestamps stay raw strings, and the `private` property is
 * backtick-quoted because private is a Kotlin modifier keyword.
 */
data class ConversationDto(
	@SerializedName("vacancy_id")
	val vacancyId: Long,
	@SerializedName("hh_user_id")
	val hhUserId: Long,
	@SerializedName("creator_id")
	val creatorId: Long,
	@SerializedName("type")
	val type: String,
	@SerializedName("private")
	val `private`: Boolean,
	@SerializedName("name")
	val name: String,
	@SerializedName("image_id")
	val imageId: String?,
	@SerializedName("created_at")
	val createdAt: String?,
	@SerializedName("id")
	val id: Long,
	@SerializedName("tg_config")
	val tgConfig: String?,
	@SerializedName("updated_at")
	val updatedAt: String?,
	@SerializedName("image")
	val image: String?
)
