package androidx.databinding;

/**
 * The app's mapper as DataBindingUtil loads it by name. The app's own mapper is registered by its
 * package (its DataBinderMapperImpl is loaded on the first lookup) while some of its bindings are
 * still on the leave-out list; once it compiles,
 * {@code addMapper(new ru.brametra.android.web.DataBinderMapperImpl())} does the same.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("ru.brametra.android.web");
    }
}
