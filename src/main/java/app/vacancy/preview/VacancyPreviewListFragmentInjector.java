/*
 * Declares the component call that injects the vacancy preview list fragment.
 */
package app.vacancy.preview;

/**
 * vacancypreview.BaseFragment casts its component to this type and calls it once.
 */
public interface VacancyPreviewListFragmentInjector {

    void injectVacancyPreviewListFragment();
}
