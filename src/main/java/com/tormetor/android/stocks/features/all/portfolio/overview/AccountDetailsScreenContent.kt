/*
 * Renders the account-details screen from an AccountDetailsState. AccountDetailsScreen wires the
 * view model in. It starts observeAccountDetails in a LaunchedEffect, collects the state, and maps
 * each callback to an activity start, a support conversation, a bottom-sheet route or a view-model
 * call. AccountDetailsContent holds no state of its own. It lays out a lazy column of keyed items
 * in a fixed order, and every callback has a default, so it can be called with a state alone. The
 * row composables after it take plain values and callbacks, and the two abstract classes are empty
 * bases for descriptions and effects.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.tormetor.android.stocks.common.app.findStocksActivity
import cafe.adriel.voyager.navigator.bottomSheet.LocalBottomSheetNavigator
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.logbook.LogbookActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawActivity
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor

/** What an entry's expandable description says. */
abstract class AccountDetailsEntryDescription

/** What the account details ask their screen to do. */
abstract class AccountDetailsEffect

/**
 * The account details: the account total with the history button, the deposit and withdraw
 * buttons (a support chat for blocked users), the unpaid-fees warning, each value row with its
 * description, and the glossary block.
 */
@Composable
fun AccountDetailsScreen(viewModel: AccountDetailsViewModel) {
    // The activity is found from the composition's context. Every navigation intent below is
    // started from it.
    val activity = findStocksActivity(LocalContext)
    val bottomNav = LocalBottomSheetNavigator.current
    // Keyed on the view model, so the observation starts once per view model instance. It is
    // cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) { observeAccountDetails(activity, viewModel) }
    // Each new state the view model emits recomposes the content below.
    val state by viewModel.state.collectAsState()
    // The glossary click clears the first-time flag before it shows the glossary. The warning
    // click gets a handler built around the bottom-sheet navigator, and it receives the warning's
    // resource id.
    AccountDetailsContent(
        state = state,
        onHistoryClick = { activity.startActivity(LogbookActivity.createIntent(activity)) },
        onDepositClick = { activity.startActivity(DepositLandingActivity.createIntent(activity, false)) },
        onWithdrawClick = { activity.startActivity(WithdrawActivity.createIntent(activity)) },
        onChatWithSupport = { viewModel.freshchatManager.showConversations(activity) },
        onWarningClick = AccountDetailsScreen2(bottomNav),
        onReadMoreClick = { viewModel.onReadMoreClick() },
        onArrowClick = viewModel::toggleEntry,
        onGlossaryClick = {
            updateGlossaryFirstTime(viewModel, false)
            showAccountOverviewGlossary(viewModel, activity)
        },
    )
}

/**
 * Lays out the screen in a fixed order: header, buttons, optional warning, optional loading bar,
 * entries and glossary. Each part is a keyed item, so changes in the state move rows instead of
 * rebuilding them.
 */
@Composable
internal fun AccountDetailsContent(
    state: AccountDetailsState,
    onHistoryClick: () -> Unit = AccountDetailsScreen14,
    onDepositClick: () -> Unit = AccountDetailsScreen15,
    onWithdrawClick: () -> Unit = AccountDetailsScreen16,
    onChatWithSupport: () -> Unit = AccountDetailsScreen17,
    onWarningClick: (Int) -> Unit = {},
    onReadMoreClick: () -> Unit = AccountDetailsScreen18,
    onArrowClick: (AccountDetailsEntry) -> Unit = AccountDetailsScreen20,
    onGlossaryClick: () -> Unit = AccountDetailsScreen21,
) {
    // The test tag lets UI tests find this list.
    LazyColumn(modifier = Modifier.fillMaxSize().testTag("ACCOUNT_DETAILS")) {
        // The context button's icon and label come from the state, but a tap on it always calls
        // onHistoryClick.
        item(key = "HEADER") {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingMedium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // The title is a string resource id.
                    Text(text = stringResource(state.title), color = MaterialTheme.colors.getSecondaryTextColor())
                    // A null subtitle becomes an empty line, so the header keeps its layout.
                    Text(text = state.subtitle.orEmpty(), style = MaterialTheme.typography.h4)
                }
                TextButton(onClick = onHistoryClick) {
                    Icon(painter = painterResource(state.contextButtonIcon), contentDescription = null)
                    Text(text = stringResource(state.contextButtonLabel))
                }
            }
        }
        // The blocked flag and all three button callbacks are handed over together to
        // HeaderButtonsItem.
        item(key = "BUTTONS") {
            HeaderButtonsItem(state.isBlocked, onChatWithSupport, onDepositClick, onWithdrawClick)
        }
        // The warning is a string resource id. The row appears only when the state carries one.
        state.unpaidFeesWarning?.let { warning ->
            item(key = "WARNING") { WarningItem(warning, onWarningClick, Modifier) }
        }
        // While loading, the bar sits above the entries, and any entries already in the state stay
        // listed.
        if (state.loading) {
            item(key = "LOADING") {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) { LoadingBar() }
            }
        }
        // Entries are keyed by their type's name, so each type may appear only once. LazyColumn
        // rejects a key that is used twice.
        items(state.entries, key = { it.type.name }) { entry ->
            TwoRowItem(Modifier, entry, onReadMoreClick, onArrowClick)
        }
        // The glossary button always closes the list.
        item(key = "GLOSSARY") {
            TextButton(
                onClick = onGlossaryClick,
                modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
            ) {
                Text(text = stringResource(R.string.glossary_title))
            }
        }
    }
}

/** Deposit and withdraw. */
@Composable
internal fun RegularHeaderButtons(onDepositClick: () -> Unit, onWithdrawClick: () -> Unit) {
    // Both buttons have weight 1, so they split the row equally with a spacingSmall gap between
    // them.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingLarge),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
    ) {
        OutlinedButton(onClick = onDepositClick, modifier = Modifier.weight(1f)) {
            Icon(painter = painterResource(R.drawable.ic_settings_deposit), contentDescription = null, tint = MaterialTheme.colors.secondary)
            Text(text = stringResource(R.string.settings_item_deposit))
        }
        OutlinedButton(onClick = onWithdrawClick, modifier = Modifier.weight(1f)) {
            Icon(painter = painterResource(R.drawable.ic_settings_withdraw), contentDescription = null, tint = MaterialTheme.colors.secondary)
            Text(text = stringResource(R.string.settings_item_withdraw))
        }
    }
}

/** A blocked account can only talk to support. */
@Composable
internal fun BlockedHeaderButtons(onChatWithSupport: () -> Unit) {
    // The single support button takes the full width in place of deposit and withdraw.
    OutlinedButton(
        onClick = onChatWithSupport,
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingLarge),
    ) {
        Text(text = stringResource(R.string.close_account_final_processing_chat_with_support_button))
    }
}

/** The unpaid-fees warning; a tap explains it. */
@Composable
internal fun WarningItem(message: Int, onClick: (Int) -> Unit, modifier: Modifier = Modifier) {
    // clickable comes before padding, so the padded area also reacts to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = WarningItemClick(onClick, message))
            .padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
    ) {
        Icon(painter = painterResource(R.drawable.ic_warning), contentDescription = null)
        // The message takes all the width the icons leave, which keeps the arrow at the row's end.
        Text(text = stringResource(message), modifier = Modifier.weight(1f), color = MaterialTheme.colors.error)
        Icon(painter = painterResource(R.drawable.ic_prop_arrow), contentDescription = null)
    }
}

/**
 * A label with its value; an entry with a description has an arrow that shows or hides it, and a
 * description with a link has a "read more" that opens it.
 */
@Composable
internal fun TwoRowItem(
    modifier: Modifier = Modifier,
    entry: AccountDetailsEntry,
    onReadMoreClick: () -> Unit,
    onArrowClick: (AccountDetailsEntry) -> Unit,
) {
    // The value row always shows. The description below it is added only on demand.
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(entry.label), modifier = Modifier.weight(1f))
            Text(text = entry.value, style = MaterialTheme.typography.subtitle1)
            // The arrow exists only for entries that have a description. Without one, the entry
            // cannot be expanded from here.
            if (entry.description != null) {
                // The arrow is rotated by 180° while the entry is expanded and is upright while it
                // is collapsed.
                Icon(
                    painter = painterResource(R.drawable.ic_dropdown_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(onClick = TwoRowItemArrowClick(onArrowClick, entry))
                        .rotate(if (entry.expanded) 180f else 0f),
                )
            }
        }
        // Copying the description into a local val lets the null check below smart-cast it.
        val description = entry.description
        // The description shows only when the entry is expanded and a description exists.
        if (entry.expanded && description != null) {
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            // A WithLink description gets its text and link. Any other kind of description shows
            // one fixed negative-cash text, whatever it holds.
            when (description) {
                is WithLink -> {
                    // The same tag names the annotation and is used again to look it up on a
                    // click.
                    val linkTag = "READ_MORE"
                    val text = buildAnnotatedString {
                        // The text is built as prepend, then separator, then the appended link
                        // text. Only the appended part is styled and annotated.
                        append(stringResource(description.prepend))
                        append(description.separator)
                        // The annotation's tag and value are both linkTag. It covers only what is
                        // appended before pop().
                        pushStringAnnotation(linkTag, linkTag)
                        withStyle(SpanStyle(color = MaterialTheme.colors.secondary)) {
                            append(stringResource(description.append))
                        }
                        // pop() closes the annotation, so any text appended after this would not
                        // count as the link.
                        pop()
                    }
                    // ClickableText hands its handler the character offset that was tapped. The
                    // text and the tag are passed along with onReadMoreClick so that offset can be
                    // matched to the link range.
                    ClickableText(text = text, onClick = TwoRowItemReadMoreClick(text, linkTag, onReadMoreClick))
                }

                else -> Text(
                    text = stringResource(R.string.account_details_values_available_cash_negative_description),
                    color = MaterialTheme.colors.getSecondaryTextColor(),
                )
            }
        }
    }
}
