/*
 * Inflates and binds the document selection layout: inflate builds the view tree without attaching
 * it, optionally adds it to the given parent, and then hands it to bind. bind looks up the four
 * selection buttons and the title by id in a fixed order. It stops at the first lookup that yields
 * null and throws a NullPointerException that names that id's resource. When all five are found,
 * they are stored with the root in final fields, and the root is reachable only through getRoot.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.document.selection.DocumentSelectionButton;
import com.ixsafen.android.sdk.capture.ui.widget.ShadowedScrollView;

import lk.w6_2;

import m4.a_2;

/**
 * Binding for the ixsafen_fragment_document_selection layout. The layout's root must be a
 * ShadowedScrollView, because bind casts the given view to that type.
 */
public final class IxsafenFragmentDocumentSelectionBinding implements a_2 {
    public final DocumentSelectionButton drivingLicence;
    public final DocumentSelectionButton identityCard;
    public final DocumentSelectionButton passport;
    public final DocumentSelectionButton residencePermit;
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to
     * ShadowedScrollView.
     */
    private final ShadowedScrollView rootView;
    public final TextView title;

    private IxsafenFragmentDocumentSelectionBinding(ShadowedScrollView shadowedScrollView, DocumentSelectionButton documentSelectionButton, DocumentSelectionButton documentSelectionButton2, DocumentSelectionButton documentSelectionButton3, DocumentSelectionButton documentSelectionButton4, TextView textView) {
        this.rootView = shadowedScrollView;
        this.drivingLicence = documentSelectionButton;
        this.identityCard = documentSelectionButton2;
        this.passport = documentSelectionButton3;
        this.residencePermit = documentSelectionButton4;
        this.title = textView;
    }

    public static IxsafenFragmentDocumentSelectionBinding bind(View view) {
        // id is overwritten before every lookup, so at the final throw it still holds the id that
        // came back null; for example, if drivingLicence and identityCard are found but passport
        // is not, the message names the passport resource.
        int id = R.IdResources.drivingLicence;
        DocumentSelectionButton documentSelectionButton = (DocumentSelectionButton) w6_2.b(view, id);
        if (documentSelectionButton != null) {
            id = R.IdResources.identityCard;
            DocumentSelectionButton documentSelectionButton2 = (DocumentSelectionButton) w6_2.b(view, id);
            if (documentSelectionButton2 != null) {
                id = R.IdResources.passport;
                DocumentSelectionButton documentSelectionButton3 = (DocumentSelectionButton) w6_2.b(view, id);
                if (documentSelectionButton3 != null) {
                    id = R.IdResources.residencePermit;
                    DocumentSelectionButton documentSelectionButton4 = (DocumentSelectionButton) w6_2.b(view, id);
                    if (documentSelectionButton4 != null) {
                        id = R.IdResources.title;
                        TextView textView = (TextView) w6_2.b(view, id);
                        if (textView != null) {
                            return new IxsafenFragmentDocumentSelectionBinding((ShadowedScrollView) view, documentSelectionButton, documentSelectionButton2, documentSelectionButton3, documentSelectionButton4, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IxsafenFragmentDocumentSelectionBinding inflate(LayoutInflater layoutInflater) {
        // Passing a null parent together with false creates the view with no container, so nothing
        // is attached.
        return inflate(layoutInflater, null, false);
    }

    public static IxsafenFragmentDocumentSelectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so viewGroup serves only as the source of layout
        // parameters; attaching happens through addView below, which needs a non-null viewGroup
        // whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.ixsafen_fragment_document_selection, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // m4.a_2
    public ShadowedScrollView getRoot() {
        return this.rootView;
    }
}
