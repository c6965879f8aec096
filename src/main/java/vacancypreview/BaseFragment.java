/*
 * Injects VacancyPreviewListFragment's members on the first inject() only. Setting the flag first
 * turns any further calls into no-ops before generatedComponent() is cast.
 */
package vacancypreview;

/**
 * Base of VacancyPreviewListFragment: the shared Hilt fragment base, injecting through app.vacancy.preview.VacancyPreviewListFragmentInjector.
 */
public abstract class BaseFragment extends app.register.email.BaseHiltFragment {

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((app.vacancy.preview.VacancyPreviewListFragmentInjector) generatedComponent()).injectVacancyPreviewListFragment();
        }
    }
}
