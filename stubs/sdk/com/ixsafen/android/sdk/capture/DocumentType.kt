// Stand-in for the Ixsafen identity-capture SDK: the documents a flow can capture.
package com.ixsafen.android.sdk.capture

enum class DocumentType {
    PASSPORT,
    NATIONAL_IDENTITY_CARD,
    DRIVING_LICENCE,
    RESIDENCE_PERMIT,
    GENERIC
}
