package com.tormetor.android.stocks.features.raltatec.search

/** One page of the search pager: its title, its rows and whether they respond to taps. */
data class SavingsPlanSearchTab(
    val title: String,
    val items: List<Any>,
    val enabled: Boolean,
)
