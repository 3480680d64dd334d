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

@Composable
fun DelayedTinView(modifier: Modifier = Modifier) {
    // The prefix uses the demi font in the content colour and the body uses the book font in the
    // surface colour. A plain space separates the two parts.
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
            // The space sits outside both styled spans, so it takes the base text style.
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
 * This overload is stateless: every event goes out through a lambda, and all content comes from
 * the state passed in.
 */
@Composable
fun DepositLandingScreen(
    state: DepositLandingState,
    onBackClick: () -> Unit,
    onChatWithSupport: () -> Unit,
    onDepositItemClick: (AlertRepository) -> Unit,
    onAgreeClick: () -> Unit,
) {
    val scaffoldState = rememberScaffoldState()
    // The context is needed because the title is resolved through getString(context) rather than
    // stringResource.
    val context = LocalContext.current
    NavigationIconTopAppBar(
        modifier = Modifier.statusBarsPadding(),
        scaffoldState = scaffoldState,
        title = {
            Text(text = state.title.getString(context))
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // The icon has no content description, so screen readers get no label for the back
                // button.
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        content = { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                // The weight gives this column all the height left over, which pins the disclaimer
                // prompt to the bottom of the screen.
                Column(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    DepositItems(
                        depositItems = state.depositItems,
                        enabled = state.enableDepositItems,
                        modifier = Modifier.padding(
                            top = Dimens.spacingSmall,
                            start = Dimens.spacingLarge,
                            end = Dimens.spacingLarge,
                            bottom = Dimens.spacingSmall
                        ),
                        onDepositItemClick = onDepositItemClick
                    )

                    // A null section is left out entirely rather than drawn empty.
                    state.videosSection?.let {
                        DepositLandingVideosSection(
                            videosSection = it
                        )
                    }

                    // A null tile list likewise leaves out the promotional block.
                    state.promotionalTiles?.let {
                        PromotionalItems(
                            tiles = it,
                            modifier = Modifier.padding(
                                horizontal = Dimens.spacingLarge,
                                vertical = Dimens.spacingSmall
                            )
                        )
                    }

                    FreshChatView(onChatWithSupport = onChatWithSupport)
                }
                // The prompt is drawn only in the Visible state, and the smart cast lets that
                // value be passed straight on.
                if (state.disclaimerState.disclaimersPrompt is DisclaimerPrompt.Visible) {
                    DisclaimerPrompt(
                        modifier = Modifier.padding(Dimens.spacingLarge),
                        disclaimersPrompt = state.disclaimerState.disclaimersPrompt,
                        onAgreeClick = onAgreeClick,
                    )
                }
            }
        }
    )
}

/**
 * This overload wires the view model's state and handlers into the stateless screen.
 */
@Composable
fun DepositLandingScreen(
    viewModel: DepositLandingViewModel,
) {
    // Each new emission from the state flow recomposes the screen with the latest state.
    val state by viewModel.stateFlow.collectAsState()
    DepositLandingScreen(
        state = state,
        onBackClick = viewModel::onBackClick,
        onChatWithSupport = viewModel::onChatWithSupport,
        onDepositItemClick = viewModel::onDepositItemClick,
        onAgreeClick = viewModel::onAgreeClick
    )
}

@Composable
fun FreshChatView(
    onChatWithSupport: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(bottom = Dimens.spacingSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        // The pressed state halves the alpha of the link colour as tap feedback.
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

            // The annotation starts before the space, so a tap on the space or on the link text
            // both fire the chat action. The prefix lies outside the range, so a tap there finds
            // no annotation and does nothing.
            pushStringAnnotation(tag = "chat_with_support", annotation = "")
            // The space stays inside the annotated range and keeps the link from wrapping apart
            // from the prefix.
            append("\u202F") // non breaking space

            withStyle(
                SpanStyle(
                    color = MaterialTheme.colors.secondary.halfAlphaIf(condition = pressed),
                    fontSize = 16.sp,
                    fontFamily = MaisonNeueFonts.demiFontFamily,
                    letterSpacing = 0.2.em,
                )
            ) {
                append(stringResource(R.string.onboarding_chat_support_label_chat_support))
            }
            // This closes the annotation opened above. Without it, the range would stay open to
            // the end of the string.
            pop()
        }
        Divider()
        // The divider sits above the help text and spans the full width, while the text itself is
        // padded on both sides.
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
                        // The tag must match the string pushed above exactly, or the tap falls
                        // through silently.
                        when (it.tag) {
                            "chat_with_support" -> onChatWithSupport()
                        }
                    }
            }
        )
    }
}

@Composable
fun PromotionalItem(
    modifier: Modifier = Modifier,
    promotionalTile: PromotionalTile,
    onClick: () -> Unit = {}
) {
    // The whole tile surface is clickable, and it defaults to a no-op when no handler is passed.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                onClick = onClick
            ),
        shape = RoundedCornerShape(Spacing.smallSpacing),
        color = MaterialTheme.colors.getDisabledColor(),
        border = BorderStroke(1.dp, MaterialTheme.colors.getSecondaryTextColor())
    ) {
        Column(
            modifier = Modifier.padding(Dimens.spacingLarge),
            verticalArrangement = Arrangement.spacedBy(8.dp)

        ) {
            Image(
                modifier = Modifier.size(48.dp),
                painter = painterResource(promotionalTile.imageRes),
                contentDescription = null
            )
            Text(
                style = TextStyle.Demi16PerdotNone,
                color = MaterialTheme.colors.getContentColor(),
                text = stringResource(promotionalTile.title),
                textAlign = TextAlign.Start
            )
            Text(
                style = TextStyle.Normal14PerdotAuto,
                color = MaterialTheme.colors.getContentColor(),
                text = stringResource(promotionalTile.description),
                textAlign = TextAlign.Start
            )
        }
    }
}

@Composable
fun DepositItems(
    modifier: Modifier = Modifier,
    depositItems: List<AlertRepository>,
    enabled: Boolean,
    onDepositItemClick: (AlertRepository) -> Unit = {},
) {
    LazyColumn(
        modifier = modifier.semantics(mergeDescendants = false) {},
        contentPadding = PaddingValues(
            start = Dimens.spacingLarge,
            end = Dimens.spacingLarge,
            bottom = Dimens.spacingSmall
        ),
        reverseLayout = false,
    ) {
        // Keys must be unique across the whole list, because LazyColumn throws on a duplicate.
        // Provider entries are keyed by their id and the enum types by their ordinal, so any
        // change to either key source must keep every key in one list distinct.
        items(
            count = depositItems.size,
            key = { index ->
                val depositType = depositItems[index]
                when (depositType) {
                    is ProviderDepositWrapper -> depositType.id
                    is InternalDepositType -> depositType.ordinal
                    is ExternalDepositType -> depositType.ordinal
                }
            },
        ) { index ->
            val depositItem = depositItems[index]
            // Each deposit option maps to its own text and icon. The provider wrapper reuses the
            // card title and description but adds its own label and a support line, so several
            // providers look alike except for their label.
            val item = when (depositItem) {
                // ACH has no icon, so the item is drawn without one.
                ExternalDepositType.ACH -> DepositItemData(
                    title = stringResource(R.string.onboarding_deposit_ach_lyt_integration_option_title),
                    description = stringResource(R.string.onboarding_deposit_ach_lyt_integration_option_description),
                    highlighted = false,
                    labelText = null,
                    supportText = null,
                    iconResId = null,
                    disabled = false,
                )

                ExternalDepositType.LYT -> DepositItemData(
                    title = stringResource(R.string.onboarding_deposit_lyt_lyt_integration_option_title),
                    description = stringResource(R.string.onboarding_deposit_lyt_lyt_integration_option_description),
                    highlighted = false,
                    labelText = null,
                    supportText = null,
                    iconResId = R.drawable.img_deposit_lyt,
                    disabled = false,
                )

                InternalDepositType.CARD -> DepositItemData(
                    title = stringResource(R.string.onboarding_deposit_ext_debit_card_funding_multiple_accs_option_title),
                    description = stringResource(R.string.onboarding_deposit_ext_debit_card_funding_multiple_accs_option_description),
                    highlighted = false,
                    labelText = null,
                    supportText = null,
                    iconResId = R.drawable.img_debit_card,
                    disabled = false,
                )

                is ProviderDepositWrapper -> DepositItemData(
                    title = stringResource(R.string.onboarding_deposit_ext_debit_card_funding_multiple_accs_option_title),
                    description = stringResource(R.string.onboarding_deposit_ext_debit_card_funding_multiple_accs_option_description),
                    highlighted = false,
                    labelText = depositItem.label,
                    supportText = stringResource(R.string.onboarding_deposit_ext_debit_card_funding_multiple_account_deposit_description),
                    iconResId = R.drawable.img_debit_card_no_drop_shadow,
                    disabled = false,
                )

                InternalDepositType.SEPA -> DepositItemData(
                    title = stringResource(R.string.onboarding_deposit_sepa_int_bank_option_title),
                    description = stringResource(R.string.onboarding_deposit_sepa_int_bank_option_description),
                    highlighted = false,
                    labelText = null,
                    supportText = stringResource(R.string.onboarding_deposit_sepa_int_bank_option_supporting_text),
                    iconResId = R.drawable.img_gb_flag,
                    disabled = false,
                )
            }

            // One enabled flag applies to every deposit item, so all items are enabled or disabled
            // together.
            DepositItem(
                depositItemData = item,
                onClick = {
                    onDepositItemClick.invoke(depositItem)
                },
                enabled = enabled
            )
        }
    }
}
