/*
 * Room applies the pair in both directions, and null maps to null each way; for example, 0L
 * becomes the epoch instant.
 */
package ru.brametra.android.web.db

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores java.util.Date columns as epoch milliseconds; the DAO code has these conversions inlined.
 */
class DateConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
