/*
 * Implements ProptestErrorProvider by exposing a non-null HttpError through its overridden error
 * property.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import com.tormetor.android.stocks.common.network.restful.error.HttpError

data class SubmitEvaluationErrorEvent(
    override val error: HttpError
) : ProptestErrorProvider
