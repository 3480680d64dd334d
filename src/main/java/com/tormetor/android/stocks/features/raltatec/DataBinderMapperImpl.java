/*
 * Data-binding mapper for five savings-plan layouts, each bound through a shared binding class
 * from app.layout.binding. A layout resource id is first translated through layoutIdMap to a local
 * index from 1 to 5, and ids not in the map yield null. A known layout also needs its root view's
 * tag to be exactly "layout/" plus the layout name plus "_0", otherwise an exception is thrown.
 * collectDependencies returns the five module mappers listed alongside this one.
 */
package com.tormetor.android.stocks.features.raltatec;

import app.layout.binding.DeleteDialogBinding;
import app.layout.binding.DialogTwoButtonBinding;
import app.layout.binding.FragmentContainerBinding;
import app.layout.binding.NavContainerProgressBinding;
import app.layout.binding.ToolbarDialogBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.AppDataBinderMapper;
import com.tormetor.android.stocks.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends AppDataBinderMapper {
    /**
     * Capacity 5 matches the five entries below. SparseIntArray.get returns 0 for an absent key,
     * which is why the indices start at 1.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(5);

    static {
        layoutIdMap.put(R.layout.activity_savings_plan_main, 1);
        layoutIdMap.put(R.layout.fragment_confirm_quit, 2);
        layoutIdMap.put(R.layout.fragment_delete_savings_plan_confirmation, 3);
        layoutIdMap.put(R.layout.fragment_savings_plan_confirmation, 4);
        layoutIdMap.put(R.layout.fragment_savings_plan_nav_holder, 5);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list of fresh mapper instances in this fixed order.
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.tormetor.android.stocks.analytics.DataBinderMapperImpl());
        result.add(new com.tormetor.android.stocks.common.DataBinderMapperImpl());
        result.add(new com.tormetor.android.stocks.crm.DataBinderMapperImpl());
        result.add(new com.tormetor.android.stocks.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // A value of 0 (or less) means the id is not one of the five layouts here, so another
        // mapper has to handle it.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // The tag is how the layout variant is checked. A known layout without a tag fails at once
        // instead of returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Example: a view inflated from fragment_confirm_quit maps to index 2, and with the tag
        // "layout/fragment_confirm_quit_0" it gets a DialogTwoButtonBinding. Any other tag throws
        // IllegalArgumentException naming the layout and the tag received.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/activity_savings_plan_main_0".equals(tag)) {
                    return new NavContainerProgressBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_savings_plan_main is invalid. Received: " + tag);
            case 2:
                if ("layout/fragment_confirm_quit_0".equals(tag)) {
                    return new DialogTwoButtonBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_confirm_quit is invalid. Received: " + tag);
            case 3:
                if ("layout/fragment_delete_savings_plan_confirmation_0".equals(tag)) {
                    return new DeleteDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_delete_savings_plan_confirmation is invalid. Received: " + tag);
            case 4:
                if ("layout/fragment_savings_plan_confirmation_0".equals(tag)) {
                    return new ToolbarDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_savings_plan_confirmation is invalid. Received: " + tag);
            case 5:
                if ("layout/fragment_savings_plan_nav_holder_0".equals(tag)) {
                    return new FragmentContainerBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_savings_plan_nav_holder is invalid. Received: " + tag);
            // Not reached for values from layoutIdMap, since every stored value is between 1 and
            // 5.
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-view variant: it returns null for an empty array, an unknown layout, or a first
        // view that has a tag. It throws only when the layout is known and the first view has no
        // tag, so it never builds a binding.
        if (views.length == 0 || layoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

}
