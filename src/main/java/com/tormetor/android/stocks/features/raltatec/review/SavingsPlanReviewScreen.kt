/*
 * Renders the review step of a savings plan: a centred estimated-cost header, one row per cost
 * item and a confirm button with a price-list link beneath it. The first SavingsPlanReviewScreen
 * collects the view model's state and passes each user action to a view-model method. The second
 * overload lays out the screen only from a SavingsPlanReviewState and callbacks. Every row type
 * ends up in the slot-based Item, which places a label and its content side by side between
 * spacers, followed by a divider. Row names and values are turned into strings by calling unbox on
 * the current context while composing.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.platform.LocalContext
import com.tormetor.android.stocks.common.utils.extension.unbox
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.ButtonState
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@Composable
fun SavingsPlanReviewScreen(
    viewModel: SavingsPlanReviewViewModel,
    onBackClick: () -> Unit,
) {
    // collectAsState turns the view model's state into Compose state, and the delegate reads its
    // current value, so each new emission recomposes the stateless screen below with the fresh
    // state.
    val state by viewModel.state.collectAsState()
    // The callback names differ from the view-model methods: the ex-ante tap goes to
    // onFennoTiaClick and the info link to onPriceListClick, so keep these pairings in step when
    // adding or renaming actions.
    SavingsPlanReviewScreen(
        state = state,
        onBackClick = onBackClick,
        onConfirmClick = {
            viewModel.onConfirmClick()
        },
        onExAnteClick = {
            viewModel.onFennoTiaClick()
        },
        onTobClick = {
            viewModel.onTobInfoClick()
        },
        onInfoClick = {
            viewModel.onPriceListClick()
        },
    )

}

@Composable
fun SavingsPlanReviewScreen(
    state: SavingsPlanReviewState,
    onBackClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onExAnteClick: () -> Unit,
    onTobClick: () -> Unit,
    onInfoClick: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
    ) {

        Column(modifier = Modifier.fillMaxWidth()) {
            // The header receives the styled estCostSpannable as its large figure, while the plain
            // estCost string follows in bold row style.
            Header(
                text = state.estCostSpannable,
            )
            ItemValue(
                text = state.estCost,
            )
            // One row per section: the transaction cost opens the cost document, the tax estimate
            // its glossary entry; an empty list renders no rows, but the header and button show.
            state.items.forEach {
                when (it) {
                    is FennoTia -> ExAnteItem(fee = it, onClick = onExAnteClick)
                    is TobEstimate -> TobEstimateItem(estimate = it, onClick = onTobClick)
                    is Regular -> Item(text = LocalContext.current.unbox(it.name)) {
                        Text(text = LocalContext.current.unbox(it.value))
                    }
                }
            }

            ConfirmationButton(
                isLoading = state.isLoading,
                onClick = onConfirmClick,
                onInfoClick = onInfoClick,
            )
        }
    }
}

/**
 * The header slot is a RowScope extension so its content can use row-only modifiers, and it is
 * drawn before a fixed-width spacer and the content.
 */
@Composable
fun Item(
    header: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier
            .padding(horizontal = Dimens.spacingLarge)
            .semantics(mergeDescendants = true) {},
    ) {
        Spacer(Modifier.height(Dimens.spacingMedium))

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            header()

            Spacer(Modifier.width(Dimens.spacingMedium))

            content()
        }

        Spacer(Modifier.height(Dimens.spacingMedium))

        Divider()
    }
}

@Composable
fun Item(
    text: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The text-only overload wraps the label in ItemValue, so every label drawn this way shares
    // the bold 16 style.
    Item(
        header = {
            ItemValue(text = text)
        },
        modifier = modifier,
        content = content,
    )
}

@Composable
fun TobEstimateItem(
    estimate: TobEstimate,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the label carries the click handler here; the value next to it does not respond to
    // taps.
    Item(
        header = {
            ItemValue(text = LocalContext.current.unbox(estimate.name), modifier = Modifier.clickable(onClick = onClick))
        },
        modifier = modifier,
        content = {
            Text(text = LocalContext.current.unbox(estimate.value))
        },
    )
}

@Composable
fun ExAnteItem(
    fee: FennoTia,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unlike TobEstimateItem, the click handler goes to ExAnteItemContent rather than to the
    // label, so the tappable part sits in the content slot.
    Item(
        text = LocalContext.current.unbox(fee.name),
        modifier = modifier,
        content = {
            ExAnteItemContent(fee, onClick)
        },
    )
}

@Composable
fun Header(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A fixed caption from resources sits above the passed figure; both are centred, with the
        // figure at the larger size of 40.
        Text(
            text = stringResource(R.string.auto_invest_review_estimated_cost),
            textAlign = TextAlign.Center,
            style = regularTextStyle(16, 0, 0L, 6),
        )

        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = regularTextStyle(40, 0, 0L, 6),
        )
    }
}

@Composable
fun ItemValue(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        style = boldTextStyle(16, 0, 0L, 6),
    )
}

@Composable
fun ConfirmationButton(
    isLoading: Boolean,
    onClick: () -> Unit,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A true isLoading maps to PROGRESS and anything else to IDLE, so the primary button shows its
    // progress state while a confirmation is pending.
    val buttonState = when (isLoading) {
        true -> ButtonState.PROGRESS
        else -> ButtonState.IDLE
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        primaryButton(
            text = stringResource(R.string.auto_invest_review_confirm),
            onClick = onClick,
            state = buttonState,
        )
        Spacer(Modifier.height(Dimens.spacingSmall))
        Text(
            text = stringResource(R.string.auto_invest_review_price_data_warning),
            style = regularTextStyle(12, 0, 0L, 6),
        )
        // This link text is the only clickable part below the button; tapping it calls
        // onInfoClick, which the stateful screen routes to onPriceListClick.
        Text(
            text = stringResource(R.string.auto_invest_review_price_list),
            modifier = Modifier.clickable(onClick = onInfoClick),
            color = MaterialTheme.colors.primary,
            style = boldTextStyle(12, 0, 0L, 6),
        )
    }
}
