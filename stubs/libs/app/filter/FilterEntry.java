// Stand-in for libphonenumber's Phonemetadata.PhoneMetadata as the app/cache copy reads it (fields for getId/getCountryCode).
package app.filter;

public class FilterEntry {
    public String id;
    public int code;
}
