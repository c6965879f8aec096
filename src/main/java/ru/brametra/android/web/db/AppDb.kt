/*
 * Declares the Room database over vacancy, employer, review, profile and metro tables, plus two
 * join tables that link vacancies to employers and to metro stations. Room generates the
 * implementation and the DAO returned by each abstract accessor.
 */
package ru.brametra.android.web.db

import app.domain.ConfirmationSource
import app.domain.EntityStore
import app.domain.ItemListSource
import app.domain.LocalStore
import app.domain.PhoneRequestSource
import app.domain.StateCollector
import app.domain.StatusSource
import androidx.room.Database
import androidx.room.TypeConverters
import app.vacancy.entity.EmployerEntity
import app.vacancy.entity.MetroEntity
import app.vacancy.entity.ReviewEntity
import app.vacancy.entity.UserProfileEntity
import app.vacancy.entity.VacancyEntity
import app.vacancy.entity.VacancyToEmployerEntity
import app.vacancy.entity.VacancyToMetroEntity
import storage.BaseDatabase

/**
 * Version 1; changing the schema of any listed entity means raising this number and giving Room a
 * migration or a destructive fallback.
 */
@Database(
    entities = [
        VacancyEntity::class, EmployerEntity::class, ReviewEntity::class, UserProfileEntity::class,
        VacancyToEmployerEntity::class, MetroEntity::class, VacancyToMetroEntity::class,
    ],
    version = 1,
)
/**
 * Registers DateConverter for every entity and DAO here; any entity field type Room cannot store
 * natively needs a converter in it.
 */
@TypeConverters(DateConverter::class)
abstract class AppDb : BaseDatabase() {

    abstract fun userDao(): PhoneRequestSource

    abstract fun profileDao(): ItemListSource

    abstract fun offerDao(): StatusSource

    abstract fun messageDao(): ConfirmationSource

    abstract fun chatDao(): LocalStore

    abstract fun fileDao(): StateCollector

    abstract fun notificationDao(): EntityStore
}
