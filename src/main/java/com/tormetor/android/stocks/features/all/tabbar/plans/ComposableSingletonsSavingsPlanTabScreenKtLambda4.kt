/*
 * Shows the empty state for investment plans: an illustration, title, description and button text.
 * Each is taken from app resources, so it follows the app's resources and locale.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import image.DrawableImage

@Composable
public fun ComposableSingletonsSavingsPlanTabScreenKtLambda4(): Unit = EmptyView(
    state = EmptyState(
        image = DrawableImage(R.drawable.ic_investment_plan_empty_state),
        title = BoxedString.Simple(R.string.auto_invest_setup_empty_screen_title),
        description = BoxedString.Simple(R.string.auto_invest_setup_empty_screen_description),
        buttonText = BoxedString.Simple(R.string.auto_invest_setup_empty_screen_button_text),
    ),
)
