// Stand-in for libphonenumber's BlockingMetadataBootstrappingGuard, taking the app/cache copy's container.
package app.store;

import app.cache.RecordSink;

import io.michaelrocks.libphonenumber.android.MetadataLoader;
import io.michaelrocks.libphonenumber.android.metadata.init.MetadataParser;

public class RecordStore {
    public RecordStore(MetadataLoader loader, MetadataParser parser, RecordSink container) {}
}
