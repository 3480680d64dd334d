/*
 * Lists the content screens, each tied to a fixed string identifier held in screen and parcelable
 * for passing between components.
 */
package com.tormetor.android.stocks.domain.network.contentful

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ContentScreen(val screen: String): Parcelable {
    StockProductDetail("Stock-ProductDetailsScreen"),
    EtfProductDetail("ETF-ProductDetailsScreen"),
    AccountOverview("AccountOverviewScreen"),
    SelraLix("SelraLixScreen")
}
