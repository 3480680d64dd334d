/*
 * Two parcelable outcomes of a proof-of-ID check: accepted or rejected, each a singleton.
 */
package com.tormetor.android.stocks.app.onboarding.proofofid

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

internal sealed class ProofOfIdEvent : Parcelable {

    @Parcelize
    object OnAccepted : ProofOfIdEvent()

    @Parcelize
    object OnRejected : ProofOfIdEvent()
}
