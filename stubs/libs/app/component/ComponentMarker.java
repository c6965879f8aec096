// Hilt's GeneratedComponent under the name the app's hand-written components use.
package app.component;

public interface ComponentMarker extends dagger.hilt.internal.GeneratedComponent {}
