/*
 * Renders the savings plan setup screen in Jetpack Compose from an immutable SavingsPlanSetupState
 * plus a few flags, and passes every user action up through callbacks instead of changing any
 * state itself. SavingsPlanSetupScreen creates one LazyListState and shares it. The top bar reads
 * its scroll position to reveal the title, and AssetsList animates it to bring a tapped asset into
 * place. The list shows the plan header, a section header and then each asset group with its rows.
 * At the bottom, a done bar and number pad appear while an amount is typed; otherwise the submit
 * button appears while the plan is being edited. The preview helpers at the end build one fixed
 * sample state for the tooling.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.features.raltatec.setup.ui.header.DayTooClose
import com.tormetor.android.stocks.features.raltatec.setup.ui.header.HeaderState
import com.tormetor.android.stocks.features.raltatec.setup.ui.header.PaymentState
import com.tormetor.android.stocks.features.raltatec.setup.ui.header.SetupHeader
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.numberpad.NumberPad
import com.tormetor.android.stocks.common.utils.extension.unbox
import androidx.compose.ui.platform.LocalContext
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Dimens
import androidx.compose.material.ContentAlpha
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.ui.text.price.PriceField
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import money.exchange.CurrencySettings
import kotlinx.coroutines.launch

/**
 * Holds no state of its own beyond the remembered list position and the derived editing flag. The
 * caller owns every change and recomposes the screen with a new state and flags.
 */
@Composable
fun SavingsPlanSetupScreen(
    state: SavingsPlanSetupState,
    isDraft: Boolean,
    isEditing: Boolean,
    isDeleting: Boolean,
    isConfirming: Boolean,
    days: Map<Int, String>,
    onBackClick: () -> Unit,
    onQuitClick: () -> Unit,
    onAddMoreClick: () -> Unit,
    onChooseDay: (Int) -> Unit,
    onRemoveItem: (String) -> Unit,
    onModifyName: (String) -> Unit,
    onTotalClick: () -> Unit,
    onAssetFocus: (String) -> Unit,
    onNameFocus: (Boolean) -> Unit,
    onSubmitName: () -> Unit,
    onKeyClick: (String) -> Unit,
    onBackspaceClick: () -> Unit,
    onDeletePlanClick: () -> Unit,
    onEditPlanClick: () -> Unit,
    onSubmit: () -> Unit,
    onPaymentMethodClick: () -> Unit,
    onViewMandate: () -> Unit
) {
    // Keyed on state, so each new state instance rebuilds the derived value. The flag swaps the
    // top bar's menu for a close icon, and outside number entry it shows the submit button.
    val editing by remember(state) { derivedStateOf { state.editing } }
    // Hoisted here rather than inside AssetsList, because the top bar must read the same scroll
    // position that the list's amount taps animate.
    val listState = rememberLazyListState()

    Scaffold(
        topBar = {
            SavingsPlanTopBar(
                title = LocalContext.current.unbox(state.header.title),
                isEditing = listState.firstVisibleItemIndex > 0,
                isDeleting = editing,
                isConfirming = isConfirming,
                onEditPlanClick = onEditPlanClick,
                onDeletePlanClick = onDeletePlanClick,
                onQuitClick = onQuitClick,
                onBackClick = onBackClick
            )
        }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // The weight of 1f gives the list all the height left over, so the number pad or
            // submit button below keeps its natural height and stays on screen.
            AssetsList(
                listState = listState,
                isDraft = isDraft,
                isEditing = isEditing,
                isDeleting = isDeleting,
                onBackClick = onBackClick,
                canEditAmount = state.inputting,
                state = state,
                days = days,
                onChooseDay = onChooseDay,
                onModifyName = onModifyName,
                onTotalClick = onTotalClick,
                onNameFocus = onNameFocus,
                onPaymentMethodClick = onPaymentMethodClick,
                onSubmitName = onSubmitName,
                onAddMoreClick = onAddMoreClick,
                onAssetFocus = onAssetFocus,
                onRemoveItem = onRemoveItem,
                onViewMandate = onViewMandate,
                modifier = Modifier.weight(1f)
            )
            // The number pad is shown while an amount is being typed, with Done above it; otherwise
            // an editable plan shows the button that goes on to the review.
            if (state.inputting) {
                // Done reuses onBackClick, the same callback as the back arrow and as a tap on the
                // list while deleting, so ending input is left to the caller.
                NumberPadDone(onDone = onBackClick)
                NumberPad(
                    onKeyClick = onKeyClick,
                    onBackspaceClick = onBackspaceClick,
                    separator = state.currencySettings.decimalSeparator
                )
            } else if (editing) {
                Divider()
                // The label formats state.header.total into the string resource. The button is
                // disabled while state.planValid is false, so an invalid plan cannot be submitted.
                primaryButton(
                    modifier = Modifier.padding(horizontal = Dimens.l, vertical = Dimens.s).fillMaxWidth(),
                    text = stringResource(R.string.savings_plan_setup_submit_button, state.header.total),
                    onClick = onSubmit,
                    isEnabled = state.planValid,
                )
            }
        }
    }
}

/**
 * Draws a fixed 56dp bar with a back arrow, a centred title, and either the options menu or a
 * close icon. While isEditing is set, the title slides up from below with a fade, and a divider
 * appears under the bar. The screen passes isEditing as true once the list has scrolled past its
 * first item.
 */
@Composable
fun SavingsPlanTopBar(
    title: String,
    isEditing: Boolean,
    isDeleting: Boolean,
    isConfirming: Boolean,
    onEditPlanClick: () -> Unit,
    onDeletePlanClick: () -> Unit,
    onQuitClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        Row(
            modifier = modifier
                .padding(horizontal = Dimens.xl)
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_back_arrow),
                contentDescription = null,
                modifier = Modifier.clickable(onClick = onBackClick)
            )
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = Dimens.s),
                contentAlignment = Alignment.Center
            ) {
                androidx.compose.animation.AnimatedVisibility(
                    visible = isEditing,
                    enter = slideInVertically(
                        animationSpec = tween(easing = LinearOutSlowInEasing),
                        initialOffsetY = { it }
                    ) + fadeIn(),
                    exit = slideOutVertically(
                        animationSpec = tween(easing = LinearOutSlowInEasing),
                        targetOffsetY = { it }
                    ) + fadeOut(),
                    content = {
                        Text(
                            text = title,
                            style = MaterialTheme.typography.h5
                        )
                    }
                )
            }
            // Outside deleting, the options menu is shown. isConfirming is passed on as the menu's
            // isEditing, which only picks the label of its first item.
            if (!isDeleting) {
                TopBarOptions(
                    isEditing = isConfirming,
                    onEditPlanClick = onEditPlanClick,
                    onDeletePlanClick = onDeletePlanClick
                )
            } else {
                // Replaces the menu while deleting. The test tag lets UI tests find this icon.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(onClick = onQuitClick)
                        .testTag("Close")
                )
            }
        }
        // The divider appears only together with the title, so an unscrolled list has no line
        // under the bar.
        if (isEditing) {
            Divider()
        }
    }
}

/**
 * Shows a hamburger icon that opens a dropdown with two items. The first item's label depends on
 * isEditing. The open or closed flag is local remembered state, so it starts closed whenever this
 * composable enters composition.
 */
@Composable
fun TopBarOptions(
    isEditing: Boolean,
    onEditPlanClick: () -> Unit,
    onDeletePlanClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        val isExpanded = remember { mutableStateOf(false) }
        // Each tap flips the expanded flag; comparing with true yields the opposite boolean.
        Icon(
            painter = painterResource(id = R.drawable.ic_hamburger),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = { isExpanded.value = isExpanded.value != true })
                .testTag("MoreOptions")
        )

        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = { isExpanded.value = false }
        ) {
            // The flag is cleared before onEditPlanClick runs, so the menu is already closing when
            // the caller reacts.
            DropdownMenuItem(onClick = {
                isExpanded.value = false
                onEditPlanClick()
            }) {
                Text(
                    text = stringResource(
                        id = if (isEditing) {
                            R.string.auto_invest_setup_edit_option_quit
                        } else {
                            R.string.auto_invest_setup_edit_option_rename
                        }
                    )
                )
            }

            // This item calls onDeletePlanClick directly and does not change isExpanded.
            DropdownMenuItem(onClick = onDeletePlanClick) {
                Text(
                    text = stringResource(id = R.string.auto_invest_setup_edit_option_delete)
                )
            }
        }
    }
}

/**
 * Draws one asset row: a close icon that animates in while deleting, the name with its allocation
 * text, the amount field on the right, and an optional validation message underneath. The amount
 * is highlighted while asset.hasFocus is set and can be tapped only while isDeleting, which calls
 * onEditClick.
 */
@Composable
fun Asset(
    asset: PlanAsset,
    isDeleting: Boolean,
    isEditing: Boolean,
    showUpArrow: Boolean,
    onEditClick: () -> Unit,
    onFocus: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(vertical = Dimens.s)
            .testTag("Asset")
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is visible only while isDeleting and clickable only while isEditing is also
            // set. Its tap reports asset.id through onFocus, which AssetsList wires to
            // onRemoveItem.
            androidx.compose.animation.AnimatedVisibility(
                visible = isDeleting,
                content = {
                    Icon(
                        modifier = Modifier
                            .padding(end = Dimens.s)
                            .clickable(enabled = isEditing) { onFocus(asset.id) },
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = null
                    )
                }
            )
            Column(Modifier.weight(1f)) {
                Text(
                    text = asset.name,
                    style = regularTextStyle(16)
                )
                Spacer(Modifier.height(Dimens.xs))
                Text(
                    text = stringResource(R.string.savings_plan_setup_asset_allocation, asset.allocation),
                    color = MaterialTheme.colors.getSecondaryTextColor(),
                    style = regularTextStyle(12)
                )
            }
            Spacer(Modifier.width(Dimens.s))
            // Sizing the column to the intrinsic maximum width makes the divider under the price
            // exactly as wide as the price text.
            Column(Modifier.width(IntrinsicSize.Max)) {
                PriceField(
                    price = asset.amount,
                    modifier = Modifier
                        .clickable(enabled = isDeleting, onClick = onEditClick)
                        .testTag("Edit-${asset.name}"),
                    textStyle = boldTextStyle(16),
                    highlighted = asset.hasFocus
                )
                if (isDeleting) {
                    Divider(color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled))
                }
            }
        }
        // A null validity draws nothing. Otherwise the boxed message is resolved with the current
        // context and shown right-aligned in the error colour.
        asset.validity?.let {
            Text(
                text = LocalContext.current.unbox(it),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimens.s),
                color = MaterialTheme.colors.error,
                textAlign = TextAlign.End,
                style = regularTextStyle(12)
            )
        }
    }
}

/**
 * Heads one asset group: the group's boxed title on the left, and the amount column label pushed
 * to the right edge by a weighted spacer.
 */
@Composable
fun AssetHeader(title: BoxedString, modifier: Modifier = Modifier) {
    Row(modifier.padding(vertical = Dimens.xs)) {
        Text(
            text = LocalContext.current.unbox(title),
            style = boldTextStyle(14)
        )
        Spacer(
            Modifier
                .padding(horizontal = Dimens.s)
                .weight(1f)
        )
        Text(
            text = stringResource(R.string.savings_plan_setup_asset_header_type_amount),
            color = MaterialTheme.colors.getSecondaryTextColor(),
            style = regularTextStyle(14)
        )
    }
}

/**
 * Shows the section title with an underlined link that animates in while isEditing. isDeleting
 * picks the remove or add label, but both labels call onAddMoreClick.
 */
@Composable
fun AssetsHeader(
    isEditing: Boolean,
    isDeleting: Boolean,
    onAddMoreClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(vertical = Dimens.s)
    ) {
        Text(
            text = stringResource(R.string.savings_plan_setup_assets_header),
            style = boldTextStyle(20),
            modifier = Modifier.weight(1f)
        )
        androidx.compose.animation.AnimatedVisibility(
            visible = isEditing,
            content = {
                Text(
                    text = stringResource(
                        id = if (isDeleting) {
                            R.string.auto_invest_setup_edit_mode_remove
                        } else {
                            R.string.auto_invest_setup_edit_mode_add
                        }
                    ),
                    style = MaterialTheme.typography.body1.copy(textDecoration = TextDecoration.Underline),
                    modifier = Modifier.clickable(onClick = onAddMoreClick)
                )
            }
        )
    }
}

/**
 * Lays out one lazy column: the plan header at index 0, the assets section header at index 1, then
 * each group's header followed by its asset rows. The positions are counted by hand so an amount
 * tap can scroll to an exact index. canEditAmount is passed to SetupHeader as inputting and to
 * each Asset as showUpArrow.
 */
@Composable
fun AssetsList(
    listState: LazyListState,
    isDraft: Boolean,
    isEditing: Boolean,
    isDeleting: Boolean,
    onBackClick: () -> Unit,
    canEditAmount: Boolean,
    state: SavingsPlanSetupState,
    days: Map<Int, String>,
    onChooseDay: (Int) -> Unit,
    onModifyName: (String) -> Unit,
    onTotalClick: () -> Unit,
    onNameFocus: (Boolean) -> Unit,
    onPaymentMethodClick: () -> Unit,
    onSubmitName: () -> Unit,
    onAddMoreClick: () -> Unit,
    onAssetFocus: (String) -> Unit,
    onRemoveItem: (String) -> Unit,
    onViewMandate: () -> Unit,
    modifier: Modifier = Modifier
) {
    val coroutineScope = rememberCoroutineScope()
    val contentPadding = PaddingValues(horizontal = Dimens.xl)
    val interactionSource = remember { MutableInteractionSource() }

    // The whole list is clickable with no ripple. While isDeleting, a tap that no child consumes
    // calls onBackClick; at any other time the tap does nothing.
    LazyColumn(
        state = listState,
        contentPadding = contentPadding,
        modifier = modifier
            .clickable(
                indication = null,
                interactionSource = interactionSource,
                onClick = {
                    if (isDeleting) {
                        onBackClick()
                    }
                }
            ),
        content = {
            item {
                SetupHeader(
                    isDraft = isDraft,
                    isExpanded = isEditing,
                    inputting = canEditAmount,
                    state = state.header,
                    settings = state.currencySettings,
                    days = days,
                    onChooseDay = onChooseDay,
                    onModifyName = onModifyName,
                    onTotalClick = onTotalClick,
                    onSubmitName = onSubmitName,
                    onFocusName = onNameFocus,
                    onPaymentMethodClick = onPaymentMethodClick,
                    onViewMandate = onViewMandate
                )
            }
            item {
                AssetsHeader(
                    isEditing = isEditing,
                    isDeleting = isDeleting,
                    onAddMoreClick = onAddMoreClick
                )
            }
            if (state.assets.isEmpty()) {
                item {
                    Empty()
                }
            }
            var nextIndex = 2
            state.assets.forEach { (title, assets) ->
                item {
                    AssetHeader(title = title)
                }
                // Captured as a val for each group, so every row's click lambda scrolls by its own
                // group's start. The var nextIndex would hold the final count by the time a tap
                // happens.
                val groupStart = nextIndex + 1
                nextIndex = groupStart + assets.size
                // Tapping an amount first reports the asset name, then animates a scroll to the
                // asset's position in the whole list.
                itemsIndexed(assets) { index, asset ->
                    Asset(
                        asset = asset,
                        isDeleting = isDeleting,
                        isEditing = isEditing,
                        showUpArrow = canEditAmount,
                        onEditClick = {
                            onAssetFocus(asset.id)
                            coroutineScope.launch { listState.animateScrollToItem(groupStart + index) }
                        },
                        onFocus = onRemoveItem
                    )
                }
            }
        }
    )
}

/**
 * A right-aligned, primary-coloured Done label placed between two dividers above the number pad.
 * ClickableText reports a character offset, which is ignored; any tap on the text calls onDone.
 */
@Composable
fun NumberPadDone(onDone: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier) {
        Divider()

        Row {
            Spacer(Modifier.weight(1f))
            ClickableText(
                text = AnnotatedString(stringResource(id = R.string.common_done)),
                modifier = Modifier.padding(horizontal = Dimens.l, vertical = Dimens.m),
                style = boldTextStyle(16).copy(color = MaterialTheme.colors.primary),
                onClick = { onDone() }
            )
        }

        Divider()
    }
}

/**
 * Shown in the list when the plan has no asset groups: a centred bold title over a regular
 * subtitle, both from string resources.
 */
@Composable
fun Empty(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(vertical = Dimens.m),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Text(
                text = stringResource(id = R.string.auto_invest_setup_edit_empty_title),
                textAlign = TextAlign.Center,
                style = boldTextStyle(16)
            )
            Text(
                text = stringResource(id = R.string.auto_invest_setup_edit_empty_subtitle),
                textAlign = TextAlign.Center,
                style = regularTextStyle(16)
            )
        }
    )
}

/**
 * Wraps the screen in the app theme with no-op callbacks and empty days. All flags are false, so
 * what the preview shows depends only on the provided state.
 */
@Preview(name = "Default Screen")
@Composable
fun SavingsPlanSetupScreenPreview(@PreviewParameter(PreviewStateProvider::class) state: SavingsPlanSetupState) {
    BuxTheme {
        SavingsPlanSetupScreen(
            state = state,
            isDraft = false,
            isEditing = false,
            isDeleting = false,
            isConfirming = false,
            days = emptyMap(),
            onBackClick = {},
            onQuitClick = {},
            onAddMoreClick = {},
            onChooseDay = {},
            onRemoveItem = {},
            onModifyName = {},
            onTotalClick = {},
            onAssetFocus = {},
            onNameFocus = {},
            onSubmitName = {},
            onKeyClick = {},
            onBackspaceClick = {},
            onDeletePlanClick = {},
            onEditPlanClick = {},
            onSubmit = {},
            onPaymentMethodClick = {},
            onViewMandate = {}
        )
    }
}

/**
 * Builds a fixed sample state with one stocks group holding a single asset that carries an error
 * message. withEdit sets editing. canEditPayment sets both inputting and one positional
 * HeaderState argument, so a single flag drives both the number pad and that part of the header.
 */
fun previewState(withEdit: Boolean, canEditPayment: Boolean): SavingsPlanSetupState {
    return SavingsPlanSetupState(
        editing = withEdit,
        inputting = canEditPayment,
        header = HeaderState(
            BoxedString.Plain("Title"),
            "Name",
            false,
            "1st",
            DayTooClose("October", "November"),
            "16:45",
            "100 €",
            canEditPayment,
            PaymentState(
                BoxedString.Plain("Method"),
                BoxedString.Plain("Error")
            ),
            true
        ),
        assets = mapOf(
            BoxedString.Simple(R.string.auto_invest_setup_stocks_header) to listOf(
                PlanAsset(
                    "1",
                    "Asset name",
                    "100 €",
                    "100%",
                    false,
                    BoxedString.Plain("Error")
                )
            )
        ),
        currencySettings = CurrencySettings(".", false, null),
        planValid = true,
    )
}

/**
 * Supplies exactly one state, with editing and inputting both true. The preview therefore shows
 * the number pad instead of the submit button, and the close icon instead of the menu.
 */
private class PreviewStateProvider :
    PreviewParameterProvider<SavingsPlanSetupState> {

    override val values: Sequence<SavingsPlanSetupState>
        get() = sequenceOf(previewState(true, true))
}
