/*
 * Holds one Function value, set once at construction, for the profile form's binding.
 */
package app.profile;

import ru.brametra.android.web.config.Function;

/**
 * The part of the form's State that its binding (ProfileFormBinding) reads as a field.
 */
public class FormState {
    public final Function function;

    public FormState(Function function) {
        this.function = function;
    }
}
