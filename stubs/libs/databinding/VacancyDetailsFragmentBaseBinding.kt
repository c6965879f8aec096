// The name VacancyDetailsFragment gives the details screen's binding (app.binding2.VacancyDetailsBaseBinding).
package databinding

typealias VacancyDetailsFragmentBaseBinding = app.binding2.VacancyDetailsBaseBinding
