package com.tormetor.android.stocks.common.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * The context of a Hilt fragment: its activity's context, with a layout inflater bound to it, so
 * that views inflated by the fragment reach the fragment's component. Unlike Hilt's own wrapper, it
 * keeps the fragment after the fragment is destroyed.
 */
@SuppressWarnings("unused")
public final class FragmentComponentContext extends ContextWrapper {
    private final Fragment fragment;
    private LayoutInflater inflater;
    private final LayoutInflater baseInflater;

    public FragmentComponentContext(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
        this.baseInflater = null;
    }

    public FragmentComponentContext(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        this.fragment = fragment;
        this.baseInflater = baseInflater;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            LayoutInflater source = baseInflater != null
                    ? baseInflater
                    : (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            inflater = source.cloneInContext(this);
        }
        return inflater;
    }
}
