/*
 * Fetches the main vacancy list from the API and stores each vacancy with its employer, reviews,
 * review authors and metro stations in local stores, while the read methods only return flows from
 * the vacancy store. Collecting getPager makes one request and processes items one by one on the
 * IO dispatcher. It ends with a Success or Error result. Screens observe the stored data through
 * getAll or observeVacancy.
 */
package app.vacancy

import api.VacancyApi
import app.auth.Result
import app.domain.EmployerStore
import app.domain.MetroStore
import app.domain.ReviewStore
import app.domain.UserProfileStore
import app.domain.VacancyEmployerStore
import app.domain.VacancyMetroLinkStore
import app.domain.VacancyStore
import app.resources.StringResources
import app.vacancy.entity.Vacancy
import app.vacancy.entity.VacancyToEmployerEntity
import app.vacancy.entity.VacancyToMetroEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import ru.brametra.android.web.R
import ru.brametra.android.web.net.dto.toEntity
import util.EmailValidator
import java.util.Locale

class VacancyRepositoryImpl(
    private val vacancyStore: VacancyStore,
    private val employerRepository: EmployerStore,
    private val userProfileRepository: UserProfileStore,
    private val vacancyApi: VacancyApi,
    private val vacancyEmployerRepository: VacancyEmployerStore,
    private val stringResolver: StringResources,
    private val reviewRepository: ReviewStore,
    private val metroRepository: MetroStore,
    private val vacancyMetroLinkRepository: VacancyMetroLinkStore,
) : VacancyRepository {

    init {
        // Registers a lambda that returns this class's simple name, once for each instance
        // created.
        EmailValidator.registerTag { VacancyRepositoryImpl::class.simpleName }
    }

    override fun observeVacancy(id: Long): Flow<Vacancy> {
        return vacancyStore.findById(id)
    }

    /**
     * Collecting it runs one fetch-and-store pass, emits Success or Error, and then completes.
     */
    override fun getPager(): Flow<Result<Any?>> = flow {
        // The expand list asks for nested employer, reviews with their users and metro data in one
        // response, which the per-item code below reads.
        val response = vacancyApi.getMainVacancies(
            expand = "employer,languages,workingDays,workingTypes,isFavorite,offer,count,countLabel," +
                "employer.lastReviews,employer.metro,employer.lastReviews.user,offer.abuse,metro"
        )
        // A failed HTTP response emits an Error with an empty message and stores nothing.
        if (response.isSuccessful.not()) {
            emit(Result.Error(""))
            return@flow
        }

        // A null body or data list skips storage but still emits Success; the mapped results are
        // discarded.
        response.body()?.data?.map {
            withContext(Dispatchers.IO) {
                // A vacancy without an employer is skipped entirely, so no vacancy row, links or
                // metros are written for it.
                val employer = it.employer ?: return@withContext null
                vacancyEmployerRepository.collect(
                    VacancyToEmployerEntity(
                        vacancyId = it.id,
                        employerId = employer.id
                    )
                )

                employer.lastReviews?.map {
                    // Each review's author is stored before the review, which references that
                    // user's id and the employer id.
                    userProfileRepository.confirm(it.user.toEntity())
                    reviewRepository.send(it.toEntity(it.user.id, employer.id))
                }
                employerRepository.fetch(employer.toEntity())

                // Day numbers map to localized names, e.g. [1, 3] becomes the two names joined by
                // ", "; a value outside 1..7 throws and ends the collection with an exception
                // rather than an Error result.
                val workingDays = it.workingDays?.mapNotNull { day ->
                    stringResolver.getString(
                        when (day) {
                            1 -> R.string.week_day_1
                            2 -> R.string.week_day_2
                            3 -> R.string.week_day_3
                            4 -> R.string.week_day_4
                            5 -> R.string.week_day_5
                            6 -> R.string.week_day_6
                            7 -> R.string.week_day_7
                            else -> throw IndexOutOfBoundsException("Week days must be 1..7")
                        }
                    )
                }?.fold("") { acc, string ->
                    when {
                        // The first element starts the string so no leading separator appears; an
                        // empty list folds to "".
                        acc.isEmpty() -> string
                        else -> "$acc, $string"
                    }
                }
                val languages = it.languages?.map {
                    // Each code becomes its display name in the device's default locale with the
                    // first letter titlecased, e.g. "en" gives "English" on an English device.
                    val locale = Locale(it)
                    locale.displayName.replaceFirstChar { char ->
                        char.titlecase()
                    }
                }
                    ?.fold("") { acc, string ->
                        when {
                            acc.isEmpty() -> string
                            else -> "$acc, $string"
                        }
                    }

                val entity = it.toEntity(
                    employerDtoId = employer.id,
                    workingDays = workingDays,
                    languages = languages,
                    reviewsCount = it.count?.vacancies,
                    offerCount = it.count?.offers,
                    formattedReviewCount = it.countLabel?.vacancies,
                    formattedOfferCount = it.countLabel?.offers
                )
                // Vacancies are saved one at a time as each item is processed.
                vacancyStore.saveAll(listOf(entity))

                it.metros?.map { metro ->
                    metro.toEntity()
                }.also {
                    if (it != null) {
                        // The metro stations are stored before the vacancy's links to them are
                        // rewritten.
                        metroRepository.submit(it)
                    }
                }

                // Replace the vacancy's metro links with the current ones
                it.metros?.map { metro ->
                    VacancyToMetroEntity(vacancyId = it.id, id = metro.id)
                }
                    ?.let { link ->
                        vacancyMetroLinkRepository.deleteById(it.id)
                        // Links are deleted and reinserted only when metros is non-null; a null
                        // list leaves the existing links as they are.
                        vacancyMetroLinkRepository.insertAll(link)
                    }
            }
        }
        // Success is emitted only after every item has been processed.
        emit(Result.Success(null))
    }

    override fun getAll(): Flow<List<Vacancy>> {
        return vacancyStore.getAll()
    }
}
