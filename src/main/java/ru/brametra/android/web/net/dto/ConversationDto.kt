package ru.brametra.android.web.net.dto

import p9.b_2

/**
 * Keys here are snake_case, unlike the camelCase of neighbouring classes; backticks let the
 * modifier word private serve as a property name.
 */
data class ConversationDto(
	@b_2("vacancy_id")
	val vacancyId: Long,
	@b_2("hh_user_id")
	val hhUserId: Long,
	@b_2("creator_id")
	val creatorId: Long,
	@b_2("type")
	val type: String,
	@b_2("private")
	val `private`: Boolean,
	@b_2("name")
	val name: String,
	@b_2("image_id")
	val imageId: String?,
	@b_2("created_at")
	val createdAt: String?,
	@b_2("id")
	val id: Long,
	@b_2("tg_config")
	val tgConfig: String?,
	@b_2("updated_at")
	val updatedAt: String?,
	@b_2("image")
	val image: String?
)
