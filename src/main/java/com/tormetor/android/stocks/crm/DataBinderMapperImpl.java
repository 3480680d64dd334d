/*
 * Resolves data-binding objects for this module's layouts: a static table maps each handled layout
 * resource id to a local id, and getDataBinder checks the root view's tag before it builds the
 * binding. collectDependencies returns two further mappers, the library base adapters mapper and
 * the ui module mapper. The single-view path builds an ItemCardBinding for layout_leanplum_alert,
 * and the multi-view path only validates tags and never builds a binding.
 */
package com.tormetor.android.stocks.crm;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ItemCardBinding;

import com.tormetor.android.stocks.AppDataBinderMapper;
import com.tormetor.android.stocks.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends AppDataBinderMapper {
    /**
     * Layout ids not in this table read back as 0, the SparseIntArray default, which the localId >
     * 0 checks treat as not handled.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.layout_leanplum_alert, 1);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.tormetor.android.stocks.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localId = layoutIds.get(layoutId);
        if (localId > 0) {
            Object tag = view.getTag();
            // A handled layout whose root view has no tag throws here, before the tag value is
            // compared.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localId == 1) {
                // The tag must equal this exact string; any other value throws
                // IllegalArgumentException that names the received tag.
                if (!"layout/layout_leanplum_alert_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_leanplum_alert is invalid. Received: " + tag);
                }
                return new ItemCardBinding(view);
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The check looks only at the first view's tag. An empty array, or a layout that is not
        // handled, skips it, and the method returns null in every case that does not throw.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
