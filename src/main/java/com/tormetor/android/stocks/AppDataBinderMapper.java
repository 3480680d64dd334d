package com.tormetor.android.stocks;

import androidx.databinding.DataBinderMapper;

import java.lang.reflect.Field;

/**
 * The base of this app's data-binding mappers. A layout or BR id is named from the app's one R and
 * BR, which every module shares.
 */
public abstract class AppDataBinderMapper extends DataBinderMapper {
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
