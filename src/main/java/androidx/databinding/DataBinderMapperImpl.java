package androidx.databinding;

/**
 * The mapper that the data-binding runtime loads by this name (DataBindingUtil creates it once): the
 * app module's mapper and the mappers of the modules it depends on. They are named rather than
 * created here, so the runtime loads each one that the build holds when a layout is first looked up
 * (the runtime's feature-mapper lookup), and a module's layouts resolve even while another module's
 * mapper is out of the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.tormetor.android.stocks");
        addMapper("com.tormetor.android.stocks.analytics");
        addMapper("com.tormetor.android.stocks.common");
        addMapper("com.tormetor.android.stocks.crm");
        addMapper("com.tormetor.android.stocks.features.all");
        addMapper("com.tormetor.android.stocks.features.raltatec");
        addMapper("com.tormetor.android.stocks.onboarding");
        addMapper("com.tormetor.android.stocks.ui");
    }
}
