// Dagger's LazyClassKeyMap under the app's name: class-name keys looked up by Class.
package app.provider;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

import dagger.internal.LazyClassKeyMap;

public final class MapWrapper<V> extends AbstractMap<Class<?>, V> {
    private final Map<Class<?>, V> map;

    public MapWrapper(Map<String, V> map) {
        this.map = LazyClassKeyMap.of(map);
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Set<Entry<Class<?>, V>> entrySet() {
        return map.entrySet();
    }
}
