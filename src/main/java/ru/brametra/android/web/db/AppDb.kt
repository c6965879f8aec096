package ru.brametra.android.web.db

import app.domain.ConfirmationSource
import app.domain.EntityStore
import app.domain.ItemListSource
import app.domain.LocalStore
import app.domain.PhoneRequestSource
import app.domain.StateCollector
import app.domain.StatusSource
import storage.BaseDatabase

/**
 * Accessor names differ from their return types; callers reach each source through these method
 * names.
 */
abstract class AppDb : BaseDatabase() {

    abstract fun userDao(): PhoneRequestSource

    abstract fun profileDao(): ItemListSource

    abstract fun offerDao(): StatusSource

    abstract fun messageDao(): ConfirmationSource

    abstract fun chatDao(): LocalStore

    abstract fun fileDao(): StateCollector

    abstract fun notificationDao(): EntityStore
}
