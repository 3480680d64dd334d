/*
 * Draws the deposit landing screen in Jetpack Compose: a top app bar above one of three bodies,
 * which are a loading bar, the French waiver screen, or a list of deposit rows with a
 * chat-with-support link under it. The view-model overload of DepositLandingScreen collects the
 * view model's state and passes it to the stateless overload, together with a method reference for
 * each action. The stateless overload picks the body from the state flags. DepositItems builds the
 * lazy list, and FreshChatView maps a tapped character offset to the support-chat callback through
 * a string annotation.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.semantics.testTag
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.common.domain.model.deposit.DepositItem
import com.tormetor.android.stocks.common.domain.model.deposit.PromotionalTileType
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.FrenchWaiverScreen
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.deposit.PromotionalTile
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingState
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingViewModel
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.MaisonNeueFonts
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.Spacing
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.ui.theme.getDisabledColor
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.ui.theme.getSurfaceColor
import com.tormetor.android.stocks.ui.util.extensions.halfAlphaIf

/**
 * Shows one Text made of two 16sp spans: the prefix in demi weight and content colour, then the
 * body in book weight and surface colour. The space between them is appended outside both
 * withStyle blocks, so it takes the Text's default style instead of either span's style.
 */
@Composable
fun DelayedTinView(modifier: Modifier = Modifier) {
    Text(
        modifier = modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingMedium),
        text = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    fontSize = 16.sp,
                    color = MaterialTheme.colors.getContentColor(),
                    fontFamily = MaisonNeueFonts.demiFontFamily
                )
            ) {
                append(stringResource(R.string.onboarding_deposit_landing_no_tin_note_prefix))
            }
            append(" ")
            withStyle(
                SpanStyle(
                    fontSize = 16.sp,
                    color = MaterialTheme.colors.getSurfaceColor(),
                    fontFamily = MaisonNeueFonts.bookFontFamily
                )
            ) {
                append(stringResource(R.string.onboarding_deposit_landing_no_tin_note_body))
            }
        }
    )
}

/**
 * Holds no screen state of its own beyond the remembered scaffold state. It reads everything from
 * the DepositLandingState passed in and reports every tap through the callbacks, so any state
 * value can drive it.
 */
@Composable
fun DepositLandingScreen(
    state: DepositLandingState,
    onBackClick: () -> Unit,
    onChatWithSupport: () -> Unit,
    onDepositItemClick: (DepositItem) -> Unit,
    onAgreeClick: () -> Unit,
) {
    val scaffoldState = rememberScaffoldState()
    // The context is needed because the title is a BoxedString resolved through the context.
    val context = LocalContext.current
    NavigationIconTopAppBar(
        modifier = Modifier.statusBarsPadding(),
        scaffoldState = scaffoldState,
        title = {
            Text(text = context.unbox(state.title), style = regularTextStyle(14))
        },
        navigationIcon = {
            TopAppBarIcon(onIconClick = onBackClick, iconId = R.drawable.ic_back_arrow)
        },
        bodyContent = { paddingValues ->
            // Branch order sets priority: loading hides everything, then the French waiver
            // screen, then the deposit list.
            Box(modifier = Modifier.padding(paddingValues)) {
                when {
                    // Filling the whole padded body and centring the content places the loading
                    // bar in the middle of the screen. For example, if isLoading and
                    // showingFrenchWaiverScreen are both true, only the loading bar is drawn.
                    state.isLoading -> Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()) {
                        LoadingBar()
                    }
                    // Agreeing is forwarded to onAgreeClick, which the view-model overload binds
                    // to acceptWaiver.
                    state.showingFrenchWaiverScreen -> FrenchWaiverScreen(onAgreeClick = onAgreeClick)
                    else -> Column(modifier = Modifier.fillMaxSize()) {
                        // weight(1f) gives the list all the leftover height, which keeps the chat
                        // link below it.
                        DepositItems(
                            modifier = Modifier.weight(1f),
                            depositItems = state.depositItems,
                            isDelayedTinInfoVisible = state.delayedTinInfoVisible,
                            onDepositItemClick = onDepositItemClick,
                        )
                        // Alignment.End puts the chat block at the end edge of this column. Inside
                        // the block, FreshChatView's own column centres the divider and the text.
                        FreshChatView(onChatWithSupport = onChatWithSupport, modifier = Modifier.align(Alignment.End))
                    }
                }
            }
        }
    )
}

/**
 * Binds the stateless screen to the view model. collectAsState subscribes to the view model's
 * state for as long as this call stays in the composition, and each new value triggers a
 * recomposition with the updated state.
 */
@Composable
internal fun DepositLandingScreen(
    viewModel: DepositLandingViewModel,
) {
    // The by delegate reads the latest collected value on each recomposition, so the stateless
    // screen always gets the current DepositLandingState.
    val state by viewModel.state.collectAsState()
    DepositLandingScreen(
        state = state,
        onBackClick = viewModel::onBackClick,
        onChatWithSupport = viewModel::onChatWithSupport,
        onDepositItemClick = viewModel::onDepositItemClick,
        onAgreeClick = viewModel::acceptWaiver
    )
}

/**
 * Draws a divider with a line of text under it. Only the trailing part of the text, from the
 * narrow no-break space to the end, responds to taps, and a tap there calls onChatWithSupport.
 */
@Composable
fun FreshChatView(
    onChatWithSupport: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(bottom = Dimens.spacingSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // remember keeps the same interaction source across recompositions. pressed is true while
        // this source reports a press, and the link colour is then passed through halfAlphaIf with
        // that flag.
        val interactionSource = remember { MutableInteractionSource() }
        val pressed by interactionSource.collectIsPressedAsState()
        val sourcesAnnotatedString = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = MaterialTheme.colors.getContentColor(),
                    fontSize = 16.sp,
                    fontFamily = MaisonNeueFonts.bookFontFamily,
                    letterSpacing = 0.2.em,
                )
            ) {
                append(stringResource(R.string.onboarding_chat_support_label_need_help))
            }

            // The annotation stays open until pop() below. It covers the no-break space and the
            // chat-support text, but not the need-help prefix. Only its tag is checked when a tap
            // is handled.
            pushStringAnnotation(tag = "chat_with_support", annotation = "")
            append("\u202F") // non breaking space

            withStyle(
                SpanStyle(
                    color = MaterialTheme.colors.secondary.halfAlphaIf(pressed),
                    fontSize = 16.sp,
                    fontFamily = MaisonNeueFonts.demiFontFamily,
                    letterSpacing = 0.2.em,
                )
            ) {
                append(stringResource(R.string.onboarding_chat_support_label_chat_support))
            }
            pop()
        }
        Divider()
        // onClick gets the character offset of the tap, and getStringAnnotations(offset, offset)
        // returns the annotations covering that offset. Worked example: with a 10-character
        // prefix, a tap at offset 3 finds no annotation and does nothing, while a tap at offset 12
        // finds chat_with_support and calls onChatWithSupport.
        ClickableText(
            text = sourcesAnnotatedString,
            modifier = Modifier
                .padding(
                    start = Dimens.spacingLarge,
                    end = Dimens.spacingLarge,
                    top = Dimens.spacingSmall
                )
                .indication(
                    interactionSource = interactionSource,
                    indication = null
                ),
            style = TextStyle(
                lineHeight = 16.sp,
            ),
            onClick = { offset ->
                sourcesAnnotatedString.getStringAnnotations(offset, offset)
                    .firstOrNull()
                    ?.let {
                        // Tags with no branch here are ignored. Any new clickable part needs its
                        // own push and pop in the builder above, plus a matching branch here.
                        when (it.tag) {
                            "chat_with_support" -> onChatWithSupport()
                        }
                    }
            }
        )
    }
}

/**
 * Draws a full-width, rounded, bordered tile that is clickable over its whole area. With the
 * default empty onPromoItemClick, the tile still receives clicks but does nothing with them. The
 * tile's text comes from the string resource stored in the tile type's description.
 */
@Composable
fun PromotionalItem(
    modifier: Modifier = Modifier,
    promotionalTile: PromotionalTile,
    onPromoItemClick: () -> Unit = {}
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                onClick = onPromoItemClick
            ),
        shape = RoundedCornerShape(Spacing.smallSpacing),
        color = MaterialTheme.colors.getDisabledColor(),
        border = BorderStroke(1.dp, MaterialTheme.colors.getSecondaryTextColor())
    ) {
        Row(
            modifier = Modifier.padding(Dimens.spacingMedium),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the money safety tile gets a leading lock icon. Both icons are decorative.
            if (promotionalTile.type == PromotionalTileType.MONEY_SAFETY_TILE) {
                Image(painter = painterResource(R.drawable.ic_lock), contentDescription = null)
            }
            // weight(1f) lets the text take the row width left after the icons, so the arrow stays
            // at the end edge however long the description is.
            Text(
                text = stringResource(promotionalTile.type.description),
                modifier = Modifier.weight(1f),
                style = regularTextStyle(14, 0, 0L, 6)
            )
            Image(painter = painterResource(R.drawable.ic_prop_arrow), contentDescription = null)
        }
    }
}

/**
 * Builds the scrolling list of deposit rows. The list has start, end and bottom content padding,
 * but none at the top. If depositItems is empty and the note is hidden, the list draws nothing
 * except its padding.
 */
@Composable
fun DepositItems(
    modifier: Modifier = Modifier,
    depositItems: List<DepositItem>,
    isDelayedTinInfoVisible: Boolean,
    onDepositItemClick: (DepositItem) -> Unit = {},
) {
    // The test tag, set through semantics, lets UI tests find this list by the name
    // deposit_list_column.
    LazyColumn(
        modifier = modifier.semantics { testTag = "deposit_list_column" },
        contentPadding = PaddingValues(
            start = Dimens.spacingLarge,
            end = Dimens.spacingLarge,
            bottom = Dimens.spacingSmall
        ),
    ) {
        // When shown, the delayed TIN note sits above every deposit row.
        if (isDelayedTinInfoVisible) {
            item { DelayedTinView() }
        }
        // No key is passed to items, so Compose identifies each row by its position in
        // depositItems. Every row reports taps through the same onDepositItemClick, which receives
        // the tapped item.
        items(depositItems) { depositItem ->
            DepositItem(depositItem = depositItem, onDepositOptionClicked = onDepositItemClick)
        }
    }
}
