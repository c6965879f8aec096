// Stand-in for libphonenumber's MetadataSource as the app/cache copy implements it.
package app.cache;

public interface RecordSource {}
