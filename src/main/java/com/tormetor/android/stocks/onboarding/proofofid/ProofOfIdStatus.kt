/*
 * Outcome of the identity check; it picks what the status screen shows.
 */
package com.tormetor.android.stocks.onboarding.proofofid

enum class ProofOfIdStatus {
    PENDING,
    ACCEPTED,
    REJECTED
}
