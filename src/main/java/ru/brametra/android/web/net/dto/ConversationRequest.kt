package ru.brametra.android.web.net.dto

import p9.b_2

/**
 * Callers passing only vacancyId send fromMobilePush as 1; the flag is an Int, not a Boolean.
 */
data class ConversationRequest(
    @b_2("vacancyId")
    val vacancyId: Long,
    @b_2("fromMobilePush")
    val fromMobilePush: Int = 1,
)
