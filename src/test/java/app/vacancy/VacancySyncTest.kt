/*
 * Assembles VacancyRepositoryImpl from a Room AppDb and Retrofit against a local BackendServer. It
 * checks that one page load stores vacancies with their employers, reviews and metros, and that a
 * server failure stores nothing. getPager is collected to completion first, and getAll and
 * observeVacancy then read what it wrote.
 */
package app.vacancy

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import api.VacancyApi
import app.auth.Result
import app.resources.ContextStringResources
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.brametra.android.web.db.AppDb
import stubs.backend.BackendServer

/**
 * J6 through the stored database: the repository is assembled as AppComponent.vacancyRepository
 * assembles it (Room's "BrameTra" database, Retrofit with Gson on the backend's URL).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VacancySyncTest {
    private val backend = BackendServer.start(0)
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A named database built by Room; stop() closes it after each test, before the server stops.
     */
    private val db = Room.databaseBuilder(context, AppDb::class.java, "BrameTra").build()
    private val repository = VacancyRepositoryImpl(
        db.chatDao(), db.userDao(), db.messageDao(),
        Retrofit.Builder().baseUrl(backend.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
            .create(VacancyApi::class.java),
        db.fileDao(), ContextStringResources(context), db.offerDao(), db.profileDao(), db.notificationDao(),
    )

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun storesVacanciesWithEmployersReviewsAndMetros() = runBlocking {
        // getPager emits a single Success(null) once the page is written, and toList waits for
        // completion.
        assertEquals(listOf(Result.Success(null)), repository.getPager().toList())

        val stored = repository.getAll().first()
        // the vacancy without an employer is skipped
        assertEquals(2, stored.size)
        val first = stored.first { it.vacancyEntity.vacancyId == 1L }
        assertEquals("ООО «Связь»", first.employer.name)
        // Working days are stored as one label: five day names joined with a comma and a space.
        assertEquals("Пн, Вт, Ср, Чт, Пт", first.vacancyEntity.workingDaysLabel)
        assertEquals("Тверская", first.metros.single().stationName)
        assertTrue(first.reviews.isNotEmpty())
        // Each review's user is the one whose id equals the review's userId.
        assertTrue(first.reviews.all { it.user.id == it.reviewEntity.userId })
        // The single-vacancy query must return an object equal to the row that getAll gave.
        assertEquals(first, repository.observeVacancy(1L).first())
    }

    @Test
    fun reportsAFailedAnswer() = runBlocking {
        // failNext makes the next request to this path answer with status 500.
        backend.failNext("api/vacancy/main", 500)
        // The failure surfaces as an Error with an empty message, and no rows are written.
        assertEquals(listOf(Result.Error("")), repository.getPager().toList())
        assertTrue(repository.getAll().first().isEmpty())
    }
}
