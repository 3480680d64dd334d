// Stand-in for the Ixsafen identity-capture SDK: one step of a capture flow.
package com.ixsafen.android.sdk.capture.ui.options

import com.ixsafen.android.sdk.capture.DocumentFormat
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.utils.CountryCode
import java.io.Serializable

/** A step of a flow: a document capture or a face capture. */
sealed class FlowStep : Serializable {

    /** A short description of what the step asks the user for. */
    abstract val label: String

    class DocumentCapture(
        val documentType: DocumentType,
        val country: CountryCode?,
        val documentFormat: DocumentFormat?
    ) : FlowStep() {
        override val label: String
            get() = buildString {
                append(documentType.name.lowercase().replace('_', ' '))
                country?.let { append(" (").append(it.name).append(')') }
                documentFormat?.let { append(", ").append(it.name.lowercase()) }
            }
    }

    class FaceCapture(val video: Boolean, val showIntro: Boolean) : FlowStep() {
        override val label: String
            get() = if (video) "face video" else "face photo"
    }
}
