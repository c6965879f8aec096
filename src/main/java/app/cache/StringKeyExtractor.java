/*
 * Key extractor that returns a record's id; RoutingCache also reads this id to pick a store.
 */
package app.cache;

import app.filter.FilterEntry;

public final class StringKeyExtractor implements KeyedStore.KeyExtractor {
    @Override
    public Object extractKey(FilterEntry record) {
        return record.id;
    }
}
