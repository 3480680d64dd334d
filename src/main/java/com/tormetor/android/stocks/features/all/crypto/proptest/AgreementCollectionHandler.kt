/*
 * Collects the session's userResponse flow into an AgreementFlowCollector built from the observer,
 * suspending for as long as the flow keeps emitting.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import com.tormetor.android.stocks.user.core.UserSession

@Suppress("FunctionName")
internal suspend fun collectAgreements(
    observer: CryptoPropAgreementAcceptedObserver,
) {
    val flow = observer.state.userResponse

    flow.collect(
        AgreementFlowCollector(
            propTestAgreementObserver = observer,
        ),
    )
}
