/*
 * Names a bucket to update by its id alone.
 */
package com.tormetor.android.stocks.domain.model.autoinvest

data class BucketUpdate(val id: String)
