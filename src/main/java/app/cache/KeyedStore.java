/*
 * Stores FilterEntry records in a concurrent map under the key its extractor derives from each
 * record.
 */
package app.cache;

import app.filter.FilterEntry;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyedStore<T> implements RecordSink {
    public final KeyExtractor<T> keyExtractor;
    public final ConcurrentHashMap entries = new ConcurrentHashMap();

    public KeyedStore(KeyExtractor<T> keyExtractor) {
        this.keyExtractor = keyExtractor;
    }

    @Override
    public void put(FilterEntry record) {
        T key = keyExtractor.extractKey(record);
        // A later record with an equal key replaces the earlier one; a null key or record makes
        // ConcurrentHashMap throw NullPointerException.
        entries.put(key, record);
    }

    public interface KeyExtractor<T> {

        T extractKey(FilterEntry record);

    }
}
