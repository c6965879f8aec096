/*
 * Gives app.config.ValidationError the name FieldsErrorsTypes in this package.
 */
package ru.brametra.android.web.config

typealias FieldsErrorsTypes = app.config.ValidationError
