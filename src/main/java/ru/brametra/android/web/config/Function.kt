/*
 * Two roles, employee and hirer, with no data beyond their names.
 */
package ru.brametra.android.web.config

import androidx.annotation.Keep

@Keep
enum class Function {

    EMPLOYEE,
    HIRER
}
