/*
 * Inflates the unsupported-document sheet and binds its alternativeDocument and dismiss buttons
 * and its description and title texts. inflate may add the new view to a parent before binding,
 * and bind fails fast on the first child it cannot find.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsafen.android.sdk.capture.R;

import lk.w6_2;

import m4.a_2;

/**
 * Binding for the ixsafen_unsupported_document_bottom_sheet layout: two buttons and two text views
 * under a RelativeLayout root, which bind casts to that type.
 */
public final class IxsafenUnsupportedDocumentBottomSheetBinding implements a_2 {
    public final Button alternativeDocument;
    public final TextView description;
    public final Button dismiss;
    private final RelativeLayout rootView;
    public final TextView title;

    private IxsafenUnsupportedDocumentBottomSheetBinding(RelativeLayout relativeLayout, Button button, TextView textView, Button button2, TextView textView2) {
        this.rootView = relativeLayout;
        this.alternativeDocument = button;
        this.description = textView;
        this.dismiss = button2;
        this.title = textView2;
    }

    public static IxsafenUnsupportedDocumentBottomSheetBinding bind(View view) {
        // Lookups run in the order alternativeDocument, description, dismiss, title, with id
        // reassigned before each one; if only dismiss is absent, the first two succeed, id holds
        // R.IdResources.dismiss, and the thrown message names that resource.
        int id = R.IdResources.alternativeDocument;
        Button button = (Button) w6_2.b(view, id);
        if (button != null) {
            id = R.IdResources.description;
            TextView textView = (TextView) w6_2.b(view, id);
            if (textView != null) {
                id = R.IdResources.dismiss;
                Button button2 = (Button) w6_2.b(view, id);
                if (button2 != null) {
                    id = R.IdResources.title;
                    TextView textView2 = (TextView) w6_2.b(view, id);
                    if (textView2 != null) {
                        // The arguments follow the lookup order, which the constructor maps to
                        // alternativeDocument, description, dismiss and title; swapping the two
                        // Buttons or the two TextViews would still compile but would bind the
                        // wrong views.
                        return new IxsafenUnsupportedDocumentBottomSheetBinding((RelativeLayout) view, button, textView, button2, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IxsafenUnsupportedDocumentBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IxsafenUnsupportedDocumentBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the view is added by addView, so a
        // null viewGroup is allowed only when attachToParent is false.
        View inflate = layoutInflater.inflate(R.layout.ixsafen_unsupported_document_bottom_sheet, viewGroup, false);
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
