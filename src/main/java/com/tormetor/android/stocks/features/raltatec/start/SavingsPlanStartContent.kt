/*
 * Builds the scrolling body of the savings plan start screen. It shows the title and subtitle,
 * three pre-made risk-based plan cards, a divider, and then two secondary cards: one for exploring
 * more plans and one for building a plan from scratch. Each card is a wrapper object built from
 * localized strings and a click callback, and it is invoked at once so it draws in place. The view
 * model receives the plan-card clicks and the create-from-scratch click, while the navigator
 * handles only the explore action.
 */
package com.tormetor.android.stocks.features.raltatec.start

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens

class SavingsPlanStartContent(
    private val viewModel: SavingsPlanStartViewModel,
    private val navigator: Navigator
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        // verticalScroll comes before padding, so the horizontal padding lies inside the scrolling
        // area. rememberScrollState keeps the scroll position across recompositions.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.spacingLarge),
        ) {
            TitleUpdate()()
            Spacer(modifier = Modifier.size(Dimens.spacingHeader))
            SubtitleUpdate()()
            Spacer(modifier = Modifier.size(Dimens.spacingSection))
            // The order of these calls is the order on screen: growth, then moderate, then
            // conservative. A new wrapper and a new callback are created on every recomposition.
            PreMadePlanCardUpdate(
                stringResource(id = R.string.investment_plan_get_started_growth_plan_title),
                stringResource(id = R.string.investment_plan_get_started_growth_plan_subtitle),
                OnGrowthPlanClick(viewModel)
                )()
            PreMadePlanCardUpdate(
                stringResource(id = R.string.investment_plan_get_started_moderate_plan_title),
                stringResource(id = R.string.investment_plan_get_started_moderate_plan_subtitle),
                OnModeratePlanClick(viewModel)
            )()
            PreMadePlanCardUpdate(
                stringResource(id = R.string.investment_plan_get_started_conservative_plan_title),
                stringResource(id = R.string.investment_plan_get_started_conservative_plan_subtitle),
                OnConservativePlanClick(viewModel)
            )()

            // The divider and the small spacer separate the risk-based cards from the secondary
            // actions below them.
            Divider()
            Spacer(modifier = Modifier.size(Dimens.spacingSmall))

            // The explore card is the only card that navigates, and it does so through the
            // navigator rather than the view model.
            OtherPlansCardUpdate(
                R.drawable.ic_stats,
                stringResource(id = R.string.investment_plan_get_started_explore_more_plans_text),
                R.drawable.ic_prop_arrow,
                OnExploreMorePlansClick(navigator)
            )()
            Spacer(modifier = Modifier.size(Dimens.spacingSmall))

            OtherPlansCardUpdate(
                R.drawable.ic_tool, stringResource(
                    id = R.string.investment_plan_get_started_create_plan_from_scratch_text
                ),
                R.drawable.ic_prop_arrow,
                onClick = OnCreatePlanFromScratchClick(viewModel)
            )()
            Spacer(modifier = Modifier.size(Dimens.spacingSmall))
        }
    }
}
