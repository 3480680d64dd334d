/*
 * Wraps the buckets returned together in one response.
 */
package com.tormetor.android.stocks.domain.model.autoinvest

data class BucketsResponse(val buckets: List<Bucket>)
