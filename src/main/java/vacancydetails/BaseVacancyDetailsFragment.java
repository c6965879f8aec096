/*
 * Injects VacancyDetailsFragment's members once. Because the injected flag is set before the cast,
 * a repeated inject() skips both the cast and the call.
 */
package vacancydetails;

/**
 * Base of VacancyDetailsFragment: the shared Hilt fragment base, injecting through app.vacancy.details.VacancyDetailsFragmentInjector.
 */
public abstract class BaseVacancyDetailsFragment extends app.register.email.BaseHiltFragment {

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((app.vacancy.details.VacancyDetailsFragmentInjector) generatedComponent()).injectVacancyDetailsFragment();
        }
    }
}
