// Hilt's ComponentSupplier under the app's name.
package app.component.manager;

public interface ComponentCreator extends dagger.hilt.android.internal.managers.ComponentSupplier {}
