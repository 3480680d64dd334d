/*
 * Binds one agreement to a click listener. The result is a no-argument callback that passes the
 * stored agreement to the listener on every call.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement

class AgreementItemClickAction(
    private val clickListener: (IdentifiableAgreement) -> Unit,
    private val item: IdentifiableAgreement,
) : () -> Unit {
    override fun invoke(): Unit = clickListener(item)
}
