/*
 * Has a single method, which the restore base fragment's guarded inject() calls once.
 */
package restore;

/**
 * restore.BaseFragment casts its component to this type and calls it once.
 */
public interface RestoreFragmentInjector {

    void injectRestoreFragment();
}
