package com.tormetor.android.stocks.features.raltatec.explore.category.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.raltatec.explore.category.PlansCategoryHeader

/**
 * Lazy list item showing the explore-more-plans header.
 */
internal val plansCategoryListHeader: @Composable LazyItemScope.() -> Unit = {
    PlansCategoryHeader(
        title = stringResource(id = R.string.investment_plan_get_started_explore_more_plans_text),
        subtitle = stringResource(id = R.string.investment_plan_get_started_explore_more_plans_subtitle),
    )
}
