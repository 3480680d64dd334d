/*
 * A stateless function object taking an agreement; calling it does nothing and returns Unit.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement

internal object CryptoAgreementsScreenLambda1Inner : Function1<IdentifiableAgreement, Unit> {
    override fun invoke(it: IdentifiableAgreement) {
    }
}
