/*
 * Wraps an HttpError so it can be passed on as a ProptestErrorProvider.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import com.tormetor.android.stocks.common.network.restful.error.HttpError

data class FetchAgreementsErrorEvent(override val error: HttpError) : ProptestErrorProvider
