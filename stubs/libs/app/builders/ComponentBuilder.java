// Hilt's ViewModelComponentBuilder under the app's name.
package app.builders;

public interface ComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {}
