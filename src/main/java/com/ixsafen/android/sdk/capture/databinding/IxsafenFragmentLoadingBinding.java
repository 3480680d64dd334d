/*
 * Inflates the loading layout and binds its progress bar and message text, throwing a
 * NullPointerException that names the first of the two ids whose lookup yields null.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsafen.android.sdk.capture.R;

import lk.w6_2;

import m4.a_2;

/**
 * Binding for the ixsafen_fragment_loading layout. The root view is cast to RelativeLayout.
 */
public final class IxsafenFragmentLoadingBinding implements a_2 {
    public final ProgressBar pb;
    private final RelativeLayout rootView;
    public final TextView tvMessage;

    private IxsafenFragmentLoadingBinding(RelativeLayout relativeLayout, ProgressBar progressBar, TextView textView) {
        this.rootView = relativeLayout;
        this.pb = progressBar;
        this.tvMessage = textView;
    }

    public static IxsafenFragmentLoadingBinding bind(View view) {
        // The progress bar is looked up first, so if both children are absent the error names the
        // pb id rather than tv_message.
        int id = R.IdResources.pb;
        ProgressBar progressBar = (ProgressBar) w6_2.b(view, id);
        if (progressBar != null) {
            id = R.IdResources.tv_message;
            TextView textView = (TextView) w6_2.b(view, id);
            if (textView != null) {
                return new IxsafenFragmentLoadingBinding((RelativeLayout) view, progressBar, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Delegates with no parent, so the result is never attached to anything.
     */
    public static IxsafenFragmentLoadingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IxsafenFragmentLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is always inflated unattached; when attachToParent is true it is added
        // through addView, so viewGroup must not be null in that case.
        View inflate = layoutInflater.inflate(R.layout.ixsafen_fragment_loading, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // m4.a_2
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
