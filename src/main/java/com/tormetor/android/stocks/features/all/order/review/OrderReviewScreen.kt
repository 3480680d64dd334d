/*
 * Draws the order review in Compose from a ReviewState. The view-model overload collects the view
 * model's state with the lifecycle and turns each user action into a callback bound to that view
 * model. The stateless overload lays out a Scaffold whose top bar's navigation icon is built from
 * onBackClick and whose content renders the state. The header, row, button and footer composables
 * below draw the parts of a Loaded state. Most texts arrive as BoxedString values and are unboxed
 * against LocalContext when drawn.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.theme.Dimens

internal val orderReviewLambda1 = OrderReviewScreenLambda1.lambda1
internal val orderReviewLambda2 = OrderReviewScreenLambda2.lambda2
internal val orderReviewLambda3 = OrderReviewScreenLambda3.lambda3
internal val orderReviewLambda4 = OrderReviewScreenLambda4.lambda4

@Composable
internal fun OrderReviewScreen(viewModel: OrderReviewViewModel) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so price
    // updates do not recompose a hidden screen.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Each reference wraps the same viewModel; the arguments follow the stateless overload's
    // parameter order: fee schedule, confirm, ex-ante cost, tax info, back.
    OrderReviewScreen(
        state,
        FeeScheduleClickReference(viewModel),
        ConfirmClickReference(viewModel),
        FennoTiaClickReference(viewModel),
        TobInfoClickReference(viewModel),
        BackClickReference(viewModel),
    )
}

@Composable
fun OrderReviewScreen(
    state: ReviewState,
    onFeeScheduleClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onFennoTiaClick: () -> Unit,
    onTobInfoClick: () -> Unit,
    onBackClick: () -> Unit,
) = Scaffold(
    topBar = { TopAppBar(title = {}, navigationIcon = { OrderReviewTopBarLambda(onBackClick)() }) },
    content = { OrderReviewStateLambda(state, onFeeScheduleClick, onConfirmClick, onFennoTiaClick, onTobInfoClick)(it) },
)

/**
 * Renders a given state with every callback a no-op, so taps have no effect.
 */
@Composable
fun OrderReviewScaffold(state: ReviewState) = OrderReviewScreen(state, {}, {}, {}, {}, {})

@Composable
fun OrderReviewContent(
    state: Loaded,
    onFeeScheduleClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onFennoTiaClick: () -> Unit,
    onTobInfoClick: () -> Unit,
) {
    // Keyed on state, so each new Loaded from the view model, which buildState emits after every
    // price or flag change, yields a new header.
    val header = remember(state) { derivedStateOf(OrderReviewHeaderProvider(state)) }
    LazyColumn(
        modifier = Modifier.padding(horizontal = Dimens.paddingMedium),
        content = OrderReviewContentLambda(state, header, onFennoTiaClick, onTobInfoClick, onConfirmClick, onFeeScheduleClick),
    )
}

@Composable
fun Header(header: OrderReviewHeader) = Column(modifier = Modifier.fillMaxWidth()) {
    // The Review-Security and Review-Value test tags let UI tests find the name and the value;
    // renaming them breaks those lookups.
    Text(text = header.securityName, modifier = Modifier.testTag("Review-Security"))
    Text(text = LocalContext.current.unbox(header.valueLabel))
    Text(text = header.orderValue, modifier = Modifier.testTag("Review-Value"))
}

@Composable
fun RegularRow(row: Regular) = Row(modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.paddingSmall)) {
    val context = LocalContext.current
    // The weight on the label takes all spare width, pushing the value to the row's end.
    Text(text = context.unbox(row.label), modifier = Modifier.weight(1f))
    Text(text = context.unbox(row.value))
}

@Composable
fun TobTaxRow(item: TobTax, onTobInfoClick: () -> Unit) = Row(modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.paddingSmall)) {
    val context = LocalContext.current
    Text(text = context.unbox(item.label))
    // Only the icon is clickable, so taps on the label or the value do nothing.
    Icon(
        painter = painterResource(item.labelIcon),
        contentDescription = null,
        modifier = Modifier.clickable(onClick = TobTaxInfoClickLambda(onTobInfoClick)),
    )
    // The weight gives the value whatever width is left after the label and icon.
    Text(text = context.unbox(item.value), modifier = Modifier.weight(1f))
}

/**
 * clickable comes before padding in the chain, so the vertical padding lies inside the touch area.
 */
@Composable
fun FennoTiaRow(item: FennoTia, onFennoTiaClick: () -> Unit) = Row(
    modifier = Modifier.fillMaxWidth().clickable(onClick = FennoTiaClickLambda(onFennoTiaClick)).padding(vertical = Dimens.paddingSmall)
) {
    Text(text = LocalContext.current.unbox(item.label), modifier = Modifier.weight(1f))
    // isDownloading comes from the state the view model rebuilds before and after the document
    // request, so the spinner shows only while that request runs.
    if (item.isDownloading) CircularProgressIndicator() else Icon(painter = painterResource(item.drawable), contentDescription = null)
}

@Composable
fun DisclaimerCard(disclaimerText: BoxedString.WithArguments) =
    Card(content = { DisclaimerTextLambda(LocalContext.current, disclaimerText)() })

/**
 * A null label shows as an empty string; the button is disabled while isPlacingOrder is true,
 * which placeOrder sets before its request and clears in its finally block.
 */
@Composable
fun ConfirmButton(buttonText: BoxedString?, isPlacingOrder: Boolean, onConfirmClick: () -> Unit) = primaryButtonWide(
    modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.paddingMedium).testTag("Review-Confirm"),
    text = buttonText?.let { LocalContext.current.unbox(it) }.orEmpty(),
    onClick = onConfirmClick,
    isEnabled = !isPlacingOrder,
)

@Composable
fun Footer(infoText: BoxedString, cryptoDisclaimerVisible: Boolean, onFeeScheduleClick: () -> Unit) = Column {
    InfoText(infoText, onFeeScheduleClick)
    // The crypto disclaimer follows the info text only when cryptoDisclaimerVisible is true.
    if (cryptoDisclaimerVisible) Text(text = stringResource(R.string.crypto_compliance_disclaimer_long))
}

/** The review's info text; a tap anywhere on it opens the fee schedule. */
@Composable
fun InfoText(infoText: BoxedString, onFeeScheduleClick: () -> Unit) =
    ClickableText(text = AnnotatedString(LocalContext.current.unbox(infoText)), onClick = FeeScheduleIndexLambda(onFeeScheduleClick))
