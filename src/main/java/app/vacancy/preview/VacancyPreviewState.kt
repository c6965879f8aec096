package app.vacancy.preview

/** The name the view model and the list binding give the list state. */
typealias VacancyPreviewState = Model

/** The name the view model matches expanded rows by. */
val app.vacancy.entity.VacancyEntity.id get() = vacancyId
