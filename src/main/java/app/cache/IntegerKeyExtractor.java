/*
 * Key extractor that returns a record's code; RoutingCache's integer-keyed store uses it.
 */
package app.cache;

import app.filter.FilterEntry;

public final class IntegerKeyExtractor implements KeyedStore.KeyExtractor {

    @Override
    public Object extractKey(FilterEntry record) {
        return record.code;
    }
}
