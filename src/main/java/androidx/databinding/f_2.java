package androidx.databinding;

import android.view.View;

import com.tormetor.android.stocks.BR;
import com.tormetor.android.stocks.R;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * {@link DataBinderMapper} under the short names that this app's mappers override: a() lists the
 * mappers of the modules a module depends on, b() and c() build the binding of one or several root
 * views. A layout or BR id is named from the app's one R and BR, which every module shares.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class f_2 extends DataBinderMapper {
    /** The mappers of the modules this one depends on. */
    public List a() {
        return Collections.emptyList();
    }

    /** The binding of a layout inflated with one root view; null when the layout isn't this module's. */
    public abstract ViewDataBinding b(View view, int layoutId);

    /** The binding of a layout inflated with several root views (a merge layout). */
    public abstract ViewDataBinding c(View[] views, int layoutId);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return a();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return b(view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return c(views, layoutId);
    }

    /** The layout of a root view's tag "layout/<name>_0", or 0. */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /** The name of a bindable property id, or null. */
    @Override
    public String convertBrIdToString(int id) {
        for (Field field : BR.class.getFields()) {
            try {
                if (field.getInt(null) == id) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
