/*
 * The single method the activity component implements to fill MainActivity's fields.
 */
package app.mainflow;

import ru.brametra.android.web.ui.MainActivity;

/** Injects MainActivity (Hilt: MainActivity_GeneratedInjector); implemented by the activity component. */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
