package com.tormetor.android.stocks.features.all.crypto.proptest

import com.tormetor.android.stocks.common.network.restful.error.HttpError

/** A failed request of the crypto test, with the backend's error. */
interface ProptestErrorProvider {
    val error: HttpError
}
