// Hilt's ActivityRetainedComponent under the app's name.
package app.scope;

public interface RetainedScope extends dagger.hilt.android.components.ActivityRetainedComponent {}
