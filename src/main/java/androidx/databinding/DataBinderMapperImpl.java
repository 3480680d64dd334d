package androidx.databinding;

/**
 * The mapper that the data-binding runtime loads by this name (DataBindingUtil creates it once): the
 * app module's mapper and, through its dependencies, every module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tormetor.android.stocks.DataBinderMapperImpl());
    }
}
