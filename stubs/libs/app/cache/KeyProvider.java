// Stand-in for libphonenumber's PhoneMetadataFileNameProvider as the app/cache copy implements it.
package app.cache;

public interface KeyProvider {}
