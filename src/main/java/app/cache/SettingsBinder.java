/*
 * Creates a RecordStore from a metadata loader, a metadata parser and a new RoutingCache, and
 * keeps the given PrefixedKeyBuilder as its key provider.
 */
package app.cache;

import app.store.RecordStore;

import io.michaelrocks.libphonenumber.android.MetadataLoader;
import io.michaelrocks.libphonenumber.android.metadata.init.MetadataParser;

public final class SettingsBinder implements RecordSource {
    public final KeyProvider keyProvider;
    public final RecordStore store;

    public SettingsBinder(
            PrefixedKeyBuilder keyBuilder,
            MetadataLoader metadataLoader,
            MetadataParser metadataParser
    ) {
        // Each SettingsBinder builds its own RoutingCache rather than sharing one.
        this.store = new RecordStore(
                metadataLoader,
                metadataParser,
                new RoutingCache()
        );

        this.keyProvider = keyBuilder;
    }
}
