/*
 * Wraps an Agreement as a ProptestAction whose toString prints it as Success(agreement=…).
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import com.tormetor.android.stocks.common.domain.model.onboarding.Agreement

internal data class AgreementSuccess(val agreement: Agreement) : ProptestAction {

    override fun toString(): String = "Success(agreement=$agreement)"
}
