/*
 * Builds the body of the glossary terms list. While loading, it shows only a loading bar.
 * Otherwise it shows a lazy column of terms grouped under sticky letter headers, followed by a
 * suggest-a-term card and a bottom spacer. The Boolean passed to invoke picks the branch, while
 * the terms, scope, callbacks and sheet state are captured at construction. Tapping a term runs
 * the selection callback and then e() on the sheet state, both inside one coroutine launched in
 * the captured scope.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.contentful.data.ContentfulGlossaryTerm
import com.tormetor.android.stocks.contentful.data.getCapital
import com.tormetor.android.stocks.features.all.glossary.shared.GlossaryCard
import com.tormetor.android.stocks.features.all.glossary.shared.GlossaryCardCaretDirection
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * All fields are fixed per instance and only loading varies between calls, so a changed term list
 * or callback needs a new instance.
 */
@Suppress("ClassName", "EffectKeys")
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
private class TermsListBodyLambda(
    private val modifier: Modifier,
    private val terms: List<ContentfulGlossaryTerm>,
    private val scope: CoroutineScope,
    private val onTermSelected: (ContentfulGlossaryTerm) -> Unit,
    private val bottomSheetState: ModalBottomSheetState,
    private val onSuggestTermClick: () -> Unit,
) : Function3<Boolean, Composer, Int, Unit> {

    override fun invoke(
        loading: Boolean,
        restartableComposer: Composer,
        itemComposed: Int,
    ) {
        // While loading, only LoadingBar is drawn, and the headers, term rows and suggest card are
        // all left out.
        if (loading) {
            LoadingBar()
        } else {
            // spacedBy puts margin_tiny between each pair of adjacent items, headers and dividers
            // included, but not before the first item or after the last.
            LazyColumn(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(
                    dimensionResource(id = R.dimen.margin_tiny),
                ),
            ) {
                // groupBy keeps keys in order of first appearance and keeps terms in their
                // original order within each group. Letters therefore come out alphabetical only
                // if terms is already sorted. For example, capitals B, A, B give group B holding
                // the first and third terms, then group A holding the second. An empty terms list
                // gives no groups. The grouping is recomputed each time this lazy content block
                // runs.
                val termGroups = terms.groupBy { term -> term.getCapital() }
                // Each group emits, in this order, one sticky header, one row per term and one
                // Divider, so the last group also ends with a divider before the suggest card.
                termGroups.forEach { (letter, groupTerms) ->

                    stickyHeader {
                        // stickyHeader keeps this letter pinned to the top of the list while its
                        // group scrolls past, until the next group's header reaches it.
                        CapitalLetterHeader(letter = letter)
                    }

                    // No key function is given, so each row is identified by its position in the
                    // lazy list.
                    items(groupTerms) { term ->
                        Text(
                            text = term.title,
                            modifier = Modifier.fillMaxWidth(1f)
                                .clickable(
                                    onClick = {
                                        scope.launch {
                                            // Both calls share one coroutine, so onTermSelected
                                            // always runs before e() on the sheet state, and if
                                            // onTermSelected throws, e() is skipped.
                                            onTermSelected(term)
                                            bottomSheetState.e()
                                        }
                                    },
                                )
                                .padding(
                                    horizontal = dimensionResource(id = R.dimen.margin_regular),
                                    vertical = dimensionResource(id = R.dimen.margin_tiny),
                                ),
                            style = regularTextStyle(16, 0, 0.1.sp, 2),
                        )
                    }

                    // Closes this letter group; spacedBy still applies around the divider.
                    item {
                        Divider()
                    }
                }

                // The suggest card follows all groups and is shown even when terms is empty. Its
                // click goes straight to onSuggestTermClick without launching anything in scope.
                item {
                    GlossaryCard(
                        modifier = Modifier.padding(
                            horizontal = dimensionResource(id = R.dimen.margin_regular),
                        ),
                        caretDirection = GlossaryCardCaretDirection.Right,
                        titleText = stringResource(R.string.settings_glossary_suggest_term_title),
                        subtitleText = stringResource(R.string.settings_glossary_suggest_term_description),
                        onClick = onSuggestTermClick,
                    )
                }

                // A final spacer sized to the navigation bar inset lets the suggest card scroll
                // clear of the navigation bar.
                item {
                    Spacer(modifier = Modifier.navigationBarsPadding())
                }
            }
        }
    }
}
