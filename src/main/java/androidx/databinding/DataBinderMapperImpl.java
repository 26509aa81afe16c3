package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads (normally written by the data-binding compiler): it hands
 * every layout on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new fr.midazo.str.DataBinderMapperImpl());
    }
}
