// Stand-in for the Ixsafen identity-capture SDK: builds a document-capture step.
package com.ixsafen.android.sdk.capture.ui.options.stepbuilder

import com.ixsafen.android.sdk.capture.DocumentFormat
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.utils.CountryCode

class DocumentCaptureStepBuilder private constructor(private val documentType: DocumentType) {
    private var country: CountryCode? = null
    private var documentFormat: DocumentFormat? = null

    fun withCountry(country: CountryCode): DocumentCaptureStepBuilder = apply { this.country = country }

    fun withDocumentFormat(format: DocumentFormat): DocumentCaptureStepBuilder = apply { documentFormat = format }

    fun build(): FlowStep = FlowStep.DocumentCapture(documentType, country, documentFormat)

    companion object {
        @JvmStatic fun forPassport() = DocumentCaptureStepBuilder(DocumentType.PASSPORT)
        @JvmStatic fun forNationalIdentity() = DocumentCaptureStepBuilder(DocumentType.NATIONAL_IDENTITY_CARD)
        @JvmStatic fun forDrivingLicence() = DocumentCaptureStepBuilder(DocumentType.DRIVING_LICENCE)
        @JvmStatic fun forResidencePermit() = DocumentCaptureStepBuilder(DocumentType.RESIDENCE_PERMIT)
    }
}
