package ru.brametra.android.web.net.dto

import java.text.SimpleDateFormat

/** The review and profile mappers read AppConfig's lazy date formats as `.value`. */
internal val SimpleDateFormat.value: SimpleDateFormat get() = this
