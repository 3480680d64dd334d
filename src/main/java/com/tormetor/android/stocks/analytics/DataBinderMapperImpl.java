/*
 * Maps this module's one layout, fragment_tracking_permission_dialog, to its binding class and
 * names the four mappers this module depends on. A lookup goes from the layout resource id,
 * through layoutIds to a small internal id, then through a check of the root view's tag, and ends
 * at the binding constructor. The array overload never builds a binding: it only returns null or
 * throws.
 */
package com.tormetor.android.stocks.analytics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.AppDataBinderMapper;
import com.tormetor.android.stocks.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.CardActionBinding;

public class DataBinderMapperImpl extends AppDataBinderMapper {
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIds = sparseIntArray;
        // Internal id 1 is the value getDataBinder tests with id != 1. Ids must be positive,
        // because get returns 0 for absent keys.
        sparseIntArray.put(R.layout.fragment_tracking_permission_dialog, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.tormetor.android.stocks.common.DataBinderMapperImpl());
        arrayList.add(new com.tormetor.android.stocks.crm.DataBinderMapperImpl());
        arrayList.add(new com.tormetor.android.stocks.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layouts registered by other modules are missing here, give 0 and fall through to null.
        int id = layoutIds.get(layoutId);
        if (id <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A registered layout whose root view carries no data-binding tag is treated as an error
        // rather than a miss.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (id != 1) {
            return null;
        }
        // The tag must match exactly, including the _0 suffix. For example, the tag
        // "layout/fragment_tracking_permission_dialog" reaches the IllegalArgumentException below.
        if ("layout/fragment_tracking_permission_dialog_0".equals(tag)) {
            return new CardActionBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_tracking_permission_dialog is invalid. Received: " + tag);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The check order avoids reading views[0] when the array is empty.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
