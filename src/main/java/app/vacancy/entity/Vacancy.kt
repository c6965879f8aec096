/*
 * Room builds a vacancy from its row plus the employer through the employer junction, reviews
 * matching the row's employerId, and stations through the metro junction.
 */
package app.vacancy.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class Vacancy(
    @JvmField
    @Embedded val vacancyEntity: VacancyEntity,

    @Relation(
        parentColumn = "vacancyId",
        entityColumn = "employerId",
        associateBy = Junction(VacancyToEmployerEntity::class)
    )
    @JvmField
    val employer: EmployerEntity,

    @Relation(
        parentColumn = "employerId",
        entityColumn = "employerId",
        entity = ReviewEntity::class
    )
    @JvmField
    val reviews: List<Review>,

    @Relation(
        parentColumn = "vacancyId",
        entityColumn = "id",
        entity = MetroEntity::class,
        associateBy = Junction(VacancyToMetroEntity::class)
    )
    @JvmField
    val metros: List<MetroEntity>
) {
    /**
     * Copies the employer's name into the row's mutable employerName so that code reading only the
     * row still sees it.
     */
    init {
        vacancyEntity.employerName = employer.name
    }
}
