/*
 * Single-method sink that KeyedStore and RoutingCache implement to accept FilterEntry records.
 */
package app.cache;

import app.filter.FilterEntry;

public interface RecordSink {

    void put(FilterEntry record);

}
