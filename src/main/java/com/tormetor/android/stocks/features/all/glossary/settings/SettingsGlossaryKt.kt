/*
 * Renders a glossary screen: a top app bar with a back button over a term list grouped by letter,
 * with a modal bottom sheet that shows one term's card. Tapping a row first reports the term
 * through onTermSelected and then opens the sheet. The card reads `term` from the caller, not from
 * the list, so it shows the chosen term only once the caller passes it back in. The sheet state is
 * created in SettingsGlossary and passed through GlossaryMainContent to TermsList, which opens it.
 * A back press while the sheet is visible hides it, and the list is shown only while `visible` is
 * true.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.material.ContentAlpha
import com.tormetor.android.stocks.ui.theme.boldTextStyle as bodyLarge
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.contentful.data.ContentfulGlossaryTerm
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import kotlinx.coroutines.launch

/**
 * Owns the one sheet state that the card, the back handler and the list rows all act on.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SettingsGlossary(
    terms: List<ContentfulGlossaryTerm>,
    term: ContentfulGlossaryTerm?,
    onTermSelected: (term: ContentfulGlossaryTerm) -> Unit,
    onSuggestClick: () -> Unit,
    onBackClick: () -> Unit,
    visible: Boolean
) {
    // The sheet starts hidden, and confirmValueChange accepts every change, so swipes and scrim
    // taps can always close it.
    val sheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, confirmValueChange = {
            true
        })
    val scope = rememberCoroutineScope()

    // This handler is enabled only while the sheet is visible, so a back press first closes the
    // sheet and passes on to other back handling once the sheet is hidden.
    BackHandler(
        sheetState.isVisible
    ) {
        // hide() suspends while the sheet animates, so it runs in a coroutine from a scope tied to
        // this composition.
        scope.launch { sheetState.hide() }
    }

    // The sheet itself is transparent; the term card draws the rounded surface.
    ModalBottomSheetLayout(
        sheetContent = { GlossaryTermCard(term) },
        sheetState = sheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        scrimColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
    ) {
        GlossaryMainContent(sheetState, terms, onTermSelected, onSuggestClick, onBackClick, visible)
    }
}

/**
 * Sticky header row for one letter group; the surface background keeps rows from showing through
 * as they scroll under it.
 */
@Composable
private fun CapitalLetterHeader(letter: Char) {
    Text(
        letter.toString(),
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(
                horizontal = dimensionResource(R.dimen.margin_regular),
                vertical = dimensionResource(R.dimen.margin_small)
            ),
        style = bodyLarge(16)
    )
}

/**
 * Puts the list inside the app bar scaffold; the sheet state only passes through here to
 * TermsList, which opens it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun GlossaryMainContent(
    sheetState: ModalBottomSheetState,
    terms: List<ContentfulGlossaryTerm>,
    onTermSelected: (term: ContentfulGlossaryTerm) -> Unit,
    onSuggestClick: () -> Unit,
    onBackClick: () -> Unit,
    visible: Boolean
) {
    val scaffoldState = rememberScaffoldState()
    NavigationIconTopAppBar(
        Modifier.systemBarsPadding(),
        scaffoldState,
        title = {
            Text(stringResource(R.string.glossary_title))
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        bodyContent = {
            TermsList(
                terms = terms,
                onTermSelected = onTermSelected,
                sheetState = sheetState,
                onSuggestClick = onSuggestClick,
                visible = visible
            )
        }
    )
}

/**
 * Only the top corners are rounded, to match a sheet rising from the bottom; a null term renders
 * two empty texts.
 */
@Composable
private fun GlossaryTermCard(term: ContentfulGlossaryTerm?) {
    Card(
        shape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.margin_medium),
            topEnd = dimensionResource(R.dimen.margin_medium)
        )
    ) {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))) {
            Text(term?.title.orEmpty(), style = bodyLarge(16))
            // The description is shown through toString(), so it displays whatever its string form
            // is, with no rich formatting.
            Text(term?.richDescription?.toString().orEmpty())
        }
    }
}

/**
 * Every parameter has a default, but the default sheet state would be a new sheet not attached to
 * the screen's layout, so callers pass the shared one.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
private fun TermsList(
    modifier: Modifier = Modifier,
    terms: List<ContentfulGlossaryTerm> = emptyList(),
    onTermSelected: (term: ContentfulGlossaryTerm) -> Unit = {},
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    onSuggestClick: () -> Unit = {},
    visible: Boolean = false
) {
    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // When visible is false, the whole list, suggest button included, animates out, while the
        // Box still fills the screen.
        androidx.compose.animation.AnimatedVisibility(visible = visible) {
            LazyColumn(modifier = modifier) {
                // Terms are grouped under a header with their first letter.
                terms.groupBy { it.title.firstOrNull()?.uppercaseChar() ?: ' ' }
                    .forEach { (letter, letterTerms) ->
                        stickyHeader { CapitalLetterHeader(letter) }
                        // groupBy keeps keys in the order they first appear. So for the titles
                        // "apple", "Bond", "Ask" the headers are A then B, and A holds apple then
                        // Ask. An empty title falls under a blank header.
                        items(letterTerms) { item ->
                            Text(
                                item.title,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        onTermSelected(item)
                                        // The term is reported before the sheet starts to open, so
                                        // the caller's selection is already updated while show()
                                        // animates.
                                        scope.launch { sheetState.show() }
                                    }
                                    .padding(
                                        horizontal = dimensionResource(R.dimen.margin_regular),
                                        vertical = dimensionResource(R.dimen.margin_small)
                                    )
                            )
                        }
                    }
                // The suggest button is the last list item, after every group, and it is shown
                // even when there are no terms.
                item {
                    TextButton(onClick = onSuggestClick) {
                        Text(stringResource(R.string.glossary_suggest_term))
                    }
                }
            }
        }
    }
}
