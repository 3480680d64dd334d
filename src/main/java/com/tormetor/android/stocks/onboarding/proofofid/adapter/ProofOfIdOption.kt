/*
 * Holds one proof-of-ID choice for the option list, pairing its display text with the document
 * type, the IxsafenInfo and an extra-info flag.
 */
package com.tormetor.android.stocks.onboarding.proofofid.adapter

import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.onboarding.sdk.domain.IxsafenInfo
import com.ixsafen.android.sdk.capture.DocumentType
import identity.Identifiable

data class ProofOfIdOption(
    val name: BoxedString,
    val description: BoxedString.Simple,
    val documentType: DocumentType,
    val ixsafenInfo: IxsafenInfo,
    val showExtraInfo: Boolean
) : Identifiable {

    /**
     * Taken from name, so two options whose names print the same get the same id.
     */
    override val id: String = name.toString()
}
