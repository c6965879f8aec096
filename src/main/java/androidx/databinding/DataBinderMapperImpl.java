/*
 * Its constructor adds the app package's own DataBinderMapperImpl, so the merged lookups reach the
 * app's layouts.
 */
package androidx.databinding;

/** The app's mapper as DataBindingUtil loads it by name, registering the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ru.brametra.android.web.DataBinderMapperImpl());
    }
}
