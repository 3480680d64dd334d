/*
 * Names of app screens, each paired with a fixed screen string. @Parcelize makes the enum
 * Parcelable, so a value can be put into an Intent or Bundle.
 */
package com.tormetor.android.stocks.common.domain.model.contentful

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ContentScreen(val screen: String) : Parcelable {
    StockProductDetail("Stock-ProductDetailsScreen"),
    EtfProductDetail("ETF-ProductDetailsScreen"),
    EtcProductDetail("ETC-ProductDetailsScreen"),
    AccountOverview("AccountOverviewScreen"),
    SelraLix("SelraLixScreen"),
    CryptoProductDetail("Crypto-ProductDetailsScreen"),
    FirstInvestment("FirstInvestment"),
    OrderReview("OrderReview"),
    SavingsPlanReview("SavingsPlanReview");
}
