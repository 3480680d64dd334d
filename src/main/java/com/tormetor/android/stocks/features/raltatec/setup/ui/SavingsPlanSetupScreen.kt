/*
 * Builds the lazy-list content for the savings plan setup screen: a header, the plan details, an
 * add-more button, an empty message when there are no asset groups, then each asset group as a
 * header item followed by one keyed item per asset. AssetsListContent carries the state and
 * callbacks and is invoked on a LazyListScope. Tapping an asset reports its focus, then scrolls
 * the list so that asset sits at the top.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.derivedStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The asset list content
 */
private class AssetsListContent(
    val state: SavingsPlanSetupState,
    val isDraft: Boolean,
    val inputting: Boolean,
    val editing: Boolean,
    val days: Map<Int, String>,
    val onChooseDay: (Int) -> Unit,
    val onModifyName: (String) -> Unit,
    val onTotalClick: () -> Unit,
    val onSubmitName: () -> Unit,
    val onNameFocus: (Boolean) -> Unit,
    val onPaymentMethodClick: () -> Unit,
    val onViewMandate: () -> Unit,
    val onAddMoreClick: () -> Unit,
    val onRemoveItem: (PlanAsset) -> Unit,
    val onAssetFocus: (String) -> Unit,
    val scope: CoroutineScope,
    val listState: LazyListState
) :
    Function1<LazyListScope, Unit> {


    /**
     * Items are added in a fixed order, and the scroll index below depends on the group items
     * coming after all the others.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            savingsPlanHeader(
                state,
                isDraft,
                inputting
            )
        }

        lazyListScope.item {
            savingsPlanDetails(
                state,
                inputting,
                editing,
                days,
                onChooseDay,
                onModifyName,
                onTotalClick,
                onSubmitName,
                onNameFocus,
                onPaymentMethodClick,
                onViewMandate,
            )
        }
        lazyListScope.item {
            addMoreButton(
                inputting,
                editing,
                onAddMoreClick
            )
        }
        // state.assets is a map from group type to assets, so the empty message appears only when
        // there are no groups at all.
        val isEmpty = derivedStateOf { state.assets.isEmpty() }
        if (isEmpty.value) {
            lazyListScope.item {
                emptyAssetsMessage(inputting)
            }
        }
        // Each map entry adds one header item and then its assets, in the map's iteration order.
        state.assets.forEach { (type, assets) ->
            lazyListScope.item {
                assetsGroupHeader(
                    type,
                    inputting
                )
            }
            // Keys from listItemKey keep each asset's item identity stable when assets are added
            // or removed.
            lazyListScope.items(
                count = assets.size,
                key = { item: Int ->
                    assets[item].listItemKey()
                },
                contentType = { null }
            ) {
                val asset = assets[it]
                Asset(
                    asset = asset,
                    editing = editing,
                    inputting = inputting,
                    hasFocus = asset.hasFocus,
                    onClick = {
                        onAssetFocus(asset.id)
                        scope.launch {
                            // Mirrors the item order of the groups: each key followed by its
                            // assets. For example, with 9 items and 6 keyed entries, 3 items come
                            // first, so an asset at position 4 in orderedKeys scrolls to index 7.
                            val orderedKeys =
                                state.assets.flatMap { entry ->
                                    listOf(entry.key) + entry.value
                                }

                            // Items laid out before the groups, plus the asset's position among group headers and assets
                            val index =
                                listState.layoutInfo.totalItemsCount - orderedKeys.size + orderedKeys.indexOf(
                                    asset
                                )
                            // The index is computed before this 300 ms wait, so it reflects the
                            // layout at the time of the tap.
                            delay(300)
                            // An offset of 0 aligns the item with the top of the viewport.
                            listState.scrollToItem(
                                index,
                                0
                            )
                        }
                    },
                    onRemoveItem = onRemoveItem,
                    modifier = Modifier.inputMode(
                        inputting,
                        asset.hasFocus
                    ),
                )
            }
        }
    }
}
