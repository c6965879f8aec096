// Hilt's GeneratedComponentManagerHolder under its R8 name: v() is generatedComponent().
package pc;

public interface b_2 extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    Object v();

    @Override
    default Object generatedComponent() {
        return v();
    }
}
