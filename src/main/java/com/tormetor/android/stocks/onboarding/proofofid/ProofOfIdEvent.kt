/*
 * Parcelable singleton outcomes of the proof-of-id check, so they can travel inside a result
 * Intent.
 */
package com.tormetor.android.stocks.onboarding.proofofid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ProofOfIdEvent : Parcelable {

    @Parcelize
    object OnAccepted : ProofOfIdEvent()

    @Parcelize
    object OnRejected : ProofOfIdEvent()
}
