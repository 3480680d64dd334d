/*
 * Shows four document-type buttons, and each one reports a fixed DocumentType to the inherited
 * nextActionListener. Injection runs inside onCreateView, so the presenter is ready before onStart
 * asks it to record that the selection screen was shown.
 */
package com.ixsafen.android.sdk.capture.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.document.selection.DocumentSelectionButton

import javax.inject.Inject

class DocumentSelectionFragment : PageFragment() {

    @Inject
    lateinit var presenter: DocumentSelectionPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutView = inflater.inflate(R.layout.ixsafen_fragment_document_selection, container, false)

        // This runs again each time the view is recreated, and it must come before onStart reads
        // the lateinit presenter.
        SdkController.getInstance().getSdkComponent().inject(this)

        // The button ids map one to one: passport to PASSPORT, drivingLicence to DRIVING_LICENCE,
        // identityCard to NATIONAL_IDENTITY_CARD and residencePermit to RESIDENCE_PERMIT.
        layoutView.findViewById<DocumentSelectionButton>(R.id.passport).setOnClickListener {
            // With no listener attached, the click is ignored.
            nextActionListener?.onDocumentTypeSelected(DocumentType.PASSPORT)
        }
        layoutView.findViewById<DocumentSelectionButton>(R.id.drivingLicence).setOnClickListener {
            nextActionListener?.onDocumentTypeSelected(DocumentType.DRIVING_LICENCE)
        }
        layoutView.findViewById<DocumentSelectionButton>(R.id.identityCard).setOnClickListener {
            nextActionListener?.onDocumentTypeSelected(DocumentType.NATIONAL_IDENTITY_CARD)
        }
        layoutView.findViewById<DocumentSelectionButton>(R.id.residencePermit).setOnClickListener {
            nextActionListener?.onDocumentTypeSelected(DocumentType.RESIDENCE_PERMIT)
        }

        (activity as? IxsafenActivity)?.supportActionBar?.t(getString(R.string.ixsafen_app_title_doc_select))

        return layoutView
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back to this screen records it again.
        presenter.trackDocumentSelection()
    }

    companion object {
        @JvmStatic
        fun createInstance(): DocumentSelectionFragment = DocumentSelectionFragment()
    }
}
