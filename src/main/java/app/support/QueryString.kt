/*
 * Builds an id, ids and secondId parameter string joined by ampersands, without a leading question
 * mark.
 */
package app.support

import app.config.AppConfig

internal fun buildQueryString(
    action: String?,
    id: Long?,
    ids: LongArray,
    secondId: Long?
): String {
    var queryString = ""

    // A null or empty action, or one listed in AppConfig.commandNames, yields an empty string
    // whatever ids are passed.
    if (action == null || action.isEmpty() || AppConfig.commandNames.contains(action)) {
        return queryString
    }

    val paramsBuilder = StringBuilder()

    // Zero or negative ids are skipped. Example: id 5, ids [1, 2] and secondId 0 give
    // "id=5&ids=1,2".
    if (id != null && id > 0L) {
        paramsBuilder.append("id=$id")
    }

    if (ids.isNotEmpty()) {
        if (paramsBuilder.isNotEmpty()) {
            paramsBuilder.append("&")
        }
        paramsBuilder.append("ids=").append(ids.joinToString(",") { it.toString() })
    }

    if (secondId != null && secondId > 0L) {
        if (paramsBuilder.isNotEmpty()) {
            paramsBuilder.append("&")
        }
        paramsBuilder.append("secondId=$secondId")
    }

    queryString = paramsBuilder.toString()

    return queryString
}
