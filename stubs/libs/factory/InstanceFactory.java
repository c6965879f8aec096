// Stand-in for an object-constructor interface merged into AppState (R8-merged, no counterpart).
package factory;

public interface InstanceFactory {
  Object createInstance();
}
