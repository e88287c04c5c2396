package androidx.databinding;

/** The mapper DataBindingUtil reads: the app's own mapper and those it depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solvetix.bingwalls.DataBinderMapperImpl());
    }
}
