/*
 * Declares the component call that injects the vacancy details fragment.
 */
package app.vacancy.details;

/**
 * vacancydetails.BaseVacancyDetailsFragment casts its component to this type and calls it once.
 */
public interface VacancyDetailsFragmentInjector {

    void injectVacancyDetailsFragment();
}
