/*
 * Splits incoming FilterEntry records between two keyed stores, choosing the store by the record's
 * id.
 */
package app.cache;

import app.filter.FilterEntry;

public final class RoutingCache implements RecordSink {
    public final KeyedStore<Integer> integerStore = new KeyedStore<>(new IntegerKeyExtractor());
    public final KeyedStore<String> stringStore = new KeyedStore<>(new StringKeyExtractor());

    @Override
    public void put(FilterEntry record) {
        // The id is read through the string store's extractor; a record with id "001" and code 5
        // lands in integerStore under 5, and any other id lands in stringStore under that id.
        String key = this.stringStore.keyExtractor.extractKey(record);
        // Records whose string key is "001" are stored by their integer key instead
        boolean byString = !key.equals("001");
        if (byString) {
            this.stringStore.put(record);
        } else {
            this.integerStore.put(record);
        }
    }
}
