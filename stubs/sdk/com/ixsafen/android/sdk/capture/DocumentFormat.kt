// Stand-in for the Ixsafen identity-capture SDK: the physical form of a document.
package com.ixsafen.android.sdk.capture

enum class DocumentFormat {
    CARD,
    FOLDED
}
