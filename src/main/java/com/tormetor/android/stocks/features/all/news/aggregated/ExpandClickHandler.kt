/*
 * Turns a tap on a section header's expand control into an ExpandClick event for the view model.
 * The event carries the section type matching the header's kind.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import com.tormetor.android.stocks.features.all.news.EditorialsHeader
import com.tormetor.android.stocks.features.all.news.LatestNewsHeader
import com.tormetor.android.stocks.features.all.news.NewsSectionHeader
import com.tormetor.android.stocks.features.all.news.UserSpecificNewsHeader
import events.NewsSectionType
import newsevents.ExpandClick

class ExpandClickHandler(private val viewModel: AggregatedNewsViewModel) :
    (NewsSectionHeader) -> Unit {
    override fun invoke(p1: NewsSectionHeader) {
        // Used as an expression with no else branch, this when must cover every NewsSectionHeader
        // subtype, so a new header kind fails compilation until it is mapped here.
        val sectionType = when (p1) {
            is EditorialsHeader -> NewsSectionType.EDITORIALS
            is UserSpecificNewsHeader -> NewsSectionType.USER_SPECIFIC
            is LatestNewsHeader -> NewsSectionType.LATEST
        }
        viewModel.onExpandClick(ExpandClick(sectionType))
    }
}
