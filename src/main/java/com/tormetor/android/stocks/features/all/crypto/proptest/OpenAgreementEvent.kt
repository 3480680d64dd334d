/*
 * Event asking to open one IdentifiableAgreement, visible only inside this module.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement

internal data class OpenAgreementEvent(val agreement: IdentifiableAgreement) : ProptestEvent
