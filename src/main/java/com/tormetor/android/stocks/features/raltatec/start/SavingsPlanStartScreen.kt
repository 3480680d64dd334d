/*
 * Composes the savings plan start screen. A Voyager screen gets its Hilt view model and passes it
 * to the screen composable. That composable runs the view model's effects while it is on screen
 * and lays out a top bar with content. The card and text composables are the pieces of that
 * content, and callers supply their click handlers.
 */
package com.tormetor.android.stocks.features.raltatec.start

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.getDisabledColor
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import cafe.adriel.voyager.hilt.getViewModel
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen

/**
 * Voyager entry point that asks Hilt for the view model and leaves all drawing to the composable
 * below.
 */
class SavingsPlanStartScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        val viewModel = getViewModel<SavingsPlanStartViewModel>()
        SavingsPlanStartScreen(viewModel)
    }
}

/**
 * Where a new savings plan starts from: a pre-made plan by risk, more plans by theme, or an empty
 * plan. The view model's events open the chosen one.
 */
@Composable
fun SavingsPlanStartScreen(viewModel: SavingsPlanStartViewModel) {
    // The cast needs the host context to be a StocksBaseActivity and throws a ClassCastException
    // otherwise.
    val activity = LocalContext.current as StocksBaseActivity
    // Throws unless this composable runs inside a Voyager Navigator, as SavingsPlanStartActivity
    // sets up.
    val navigator = LocalNavigator.currentOrThrow
    // Keyed on the view model, so effects start once per view model instance rather than on every
    // recomposition, and they are cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        ScreenEffectsLaunch(viewModel, activity).launchIn(this)
    }
    // The helpers return composable lambdas, which are invoked at once with the slot's arguments.
    NavigationIconTopAppBar(
        navigationIcon = { TopBarNavigationIcon(activity)() },
        bodyContent = { SavingsPlanStartContent(viewModel, navigator)(it) },
    )
}

@Composable
fun PreMadePlanCard(title: String, subtitle: String, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(Dimens.spacingMedium),
        backgroundColor = MaterialTheme.colors.getDisabledColor(),
        border = BorderStroke(1.dp, MaterialTheme.colors.getSecondaryTextColor()),
        elevation = 0.dp,
    ) {
        PreMadePlanCardContent(title, subtitle)()
    }
    // Each pre-made card brings its own bottom gap, so cards stacked in a column are spaced
    // without extra spacers.
    Spacer(Modifier.size(Dimens.spacingMedium))
}

@Composable
fun OtherPlansCard(@DrawableRes startIcon: Int, title: String, @DrawableRes endIcon: Int, onClick: () -> Unit) {
    // Unlike the pre-made card, this one has no width modifier or custom shape, so it sizes to its
    // content.
    Card(
        modifier = Modifier.clickable(onClick = onClick),
        backgroundColor = MaterialTheme.colors.getDisabledColor(),
        border = BorderStroke(1.dp, MaterialTheme.colors.getSecondaryTextColor()),
        elevation = 0.dp,
    ) {
        OtherPlansCardContent(startIcon, title, endIcon)()
    }
}

@Composable
fun Title() {
    Text(text = stringResource(R.string.investment_plan_get_started_title), style = boldTextStyle(24, 0, 0L, 6))
}

@Composable
fun Subtitle() {
    Text(text = stringResource(R.string.investment_plan_get_started_subtitle), style = regularTextStyle(14, 0, 0L, 6))
}
