// Hilt's GeneratedComponentManager under the app's name: getComponent() is generatedComponent().
package app.component;

public interface ComponentHolder extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    Object getComponent();

    @Override
    default Object generatedComponent() {
        return getComponent();
    }
}
