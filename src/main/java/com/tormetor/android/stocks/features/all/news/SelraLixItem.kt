/*
 * List item wrapping SelraLixOverviewData under a fixed id shared by every instance.
 */
package com.tormetor.android.stocks.features.all.news

import calendar.SelraLixOverviewData

data class SelraLixItem(val state: SelraLixOverviewData) : NewsItem {

    override val id = "Calendar"
}
