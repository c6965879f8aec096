// Guava's ImmutableMap.Builder under the app's name.
package app.collect;

import com.google.common.collect.ImmutableMap;

public final class MapFactory {
    private MapFactory() {}

    public static final class Builder<K, V> {
        private final ImmutableMap.Builder<K, V> builder;

        public Builder(int expectedSize) {
            builder = ImmutableMap.builderWithExpectedSize(expectedSize);
        }

        public Builder<K, V> put(K key, V value) {
            builder.put(key, value);
            return this;
        }

        public ReadOnlyMap<K, V> build() {
            return new ReadOnlyMap<>(builder.buildOrThrow());
        }
    }
}
