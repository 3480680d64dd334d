/*
 * Creates a direct debit mandate through the payment API and returns only its id, letting any
 * HttpError reach the caller.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate.usecase

import api.PaymentApi
import com.tormetor.android.stocks.common.network.restful.error.HttpError

class CreateMandateUseCaseImpl(private val repository: PaymentApi) {

    @Throws(HttpError::class)
    suspend fun createMandate(): String {
        return repository.createDirectDebitMandate().id
    }
}
