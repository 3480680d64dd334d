/*
 * Serves as the app module's data-binding entry point. It binds no layouts itself, because
 * layoutIds starts empty. collectDependencies lists the eight module and library mappers that
 * handle the real layouts. While layoutIds stays empty, both getDataBinder overloads fall through
 * to null.
 */
package com.tormetor.android.stocks;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends AppDataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so with no entries every lookup fails the >
     * 0 checks below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        // The initial capacity of 8 matches the eight mappers added below.
        ArrayList arrayList = new ArrayList(8);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.tormetor.android.stocks.analytics.DataBinderMapperImpl());
        arrayList.add(new com.tormetor.android.stocks.common.DataBinderMapperImpl());
        arrayList.add(new com.tormetor.android.stocks.crm.DataBinderMapperImpl());
        arrayList.add(new com.tormetor.android.stocks.features.all.DataBinderMapperImpl());
        arrayList.add(new com.tormetor.android.stocks.features.raltatec.DataBinderMapperImpl());
        arrayList.add(new com.tormetor.android.stocks.onboarding.DataBinderMapperImpl());
        arrayList.add(new com.tormetor.android.stocks.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The throw runs only for a registered layout whose root view has no tag; unregistered
        // layouts return null first.
        if (layoutIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length check comes first so views[0] is never read from an empty array.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
