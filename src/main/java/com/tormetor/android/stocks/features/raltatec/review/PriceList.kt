/*
 * A SavingsPlanReviewBase subtype holding one link string as its only value.
 */
package com.tormetor.android.stocks.features.raltatec.review

data class PriceList(val link: String) : SavingsPlanReviewBase()
