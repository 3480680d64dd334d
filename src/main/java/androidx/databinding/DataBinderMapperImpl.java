package androidx.databinding;

import android.view.View;

import com.tormetor.android.stocks.R;

/**
 * The mapper that the data-binding runtime loads by this name (DataBindingUtil creates it once): the
 * app module's mapper and the mappers of the modules it depends on. They are named rather than
 * created here, so the runtime loads each one that the build holds when a layout is first looked up
 * (the runtime's feature-mapper lookup), and a module's layouts resolve even while another module's
 * mapper is out of the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ParkedModuleLayouts());
        addMapper("com.tormetor.android.stocks");
        addMapper("com.tormetor.android.stocks.analytics");
        addMapper("com.tormetor.android.stocks.common");
        addMapper("com.tormetor.android.stocks.crm");
        addMapper("com.tormetor.android.stocks.features.all");
        addMapper("com.tormetor.android.stocks.features.raltatec");
        addMapper("com.tormetor.android.stocks.onboarding");
        addMapper("com.tormetor.android.stocks.ui");
    }

    /**
     * Layouts that screens in the build inflate through DataBindingUtil while their module's mapper is
     * out of the build (it names bindings that are not): each with the binding its module maps it to.
     */
    static final class ParkedModuleLayouts extends f_2 {
        @Override
        public ViewDataBinding b(View view, int layoutId) {
            if (layoutId == R.layout.activity_ask_pin) return new app.binding.PinBinding(view);
            if (layoutId == R.layout.layout_pin_view) return new ui.binding.PinPadBindingImpl(view);
            if (layoutId == R.layout.layout_keypad_view) return new ui.binding.NumberPadBindingImpl(view);
            if (layoutId == R.layout.activity_maintenance) return new app.binding.MaintenanceBinding(view);
            if (layoutId == R.layout.activity_login) return new app.binding.ToolbarFragmentBindingImpl(view);
            if (layoutId == R.layout.activity_web_view) return new app.binding.WebViewBinding2(view);
            if (layoutId == R.layout.activity_onboarding_pin_code) return new app.databinding.PinCodeBinding(view);
            return null;
        }

        @Override
        public ViewDataBinding c(View[] views, int layoutId) {
            return null;
        }
    }
}
