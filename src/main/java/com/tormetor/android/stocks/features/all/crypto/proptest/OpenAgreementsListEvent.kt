/*
 * Proptest state carrying a list of IdentifiableAgreement values, which may be empty.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement

data class OpenAgreementsListEvent(val agreements: List<IdentifiableAgreement>) : ProptestState
