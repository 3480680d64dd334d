/*
 * Matches any item that is a ProofOfIdOption and ignores the list and position.
 */
package com.tormetor.android.stocks.onboarding.proofofid.adapter

class ProofOfIdOptionViewTypeMatcher : (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean =
        item is ProofOfIdOption
}
