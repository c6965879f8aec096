/*
 * Gives seven interfaces a second name each. An alias is the same type, so either name works
 * wherever the other does.
 */
package app.domain

// The names VacancyRepositoryImpl gives the DAO interfaces.
typealias VacancyStore = LocalStore
typealias EmployerStore = PhoneRequestSource
typealias UserProfileStore = ConfirmationSource
typealias VacancyEmployerStore = StateCollector
typealias ReviewStore = StatusSource
typealias MetroStore = ItemListSource
typealias VacancyMetroLinkStore = EntityStore
