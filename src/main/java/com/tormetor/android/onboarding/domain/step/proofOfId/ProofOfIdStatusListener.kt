/*
 * Callback told whether a proof-of-ID check was accepted or rejected.
 */
package com.tormetor.android.onboarding.domain.step.proofOfId

interface ProofOfIdStatusListener {
    fun onAccepted()
    fun onRejected()
}
