package app.cache;

import app.dao.CounterDao;
import app.keys.KeyBuilder;
import app.store.RecordStore;

/**
 * Builds a RecordStore backed by a new RoutingCache. The prefixed key builder is kept as the key
 * provider.
 */
public final class SettingsBinder implements RecordSource {
    public final KeyProvider keyProvider;
    public final RecordStore store;

    public SettingsBinder(
            PrefixedKeyBuilder keyBuilder,
            CounterDao counterDao,
            KeyBuilder keyBuilder2
    ) {
        this.store = new RecordStore(
                counterDao,
                keyBuilder2,
                new RoutingCache()
        );

        this.keyProvider = keyBuilder;
    }
}
