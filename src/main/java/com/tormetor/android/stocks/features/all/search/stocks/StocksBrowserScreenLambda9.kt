/*
 * Renders StocksBrowserContent from three fixed in-memory lists: three country tags, four category
 * tags and two popular assets. Each list sits in a MutableState created inside remember, so the
 * same state objects survive recomposition and each list is built once each time this lambda
 * enters the composition. The State holders themselves, not their values, are passed on. All five
 * callbacks are empty lambdas, so selecting a tag or tapping an asset, search or the watchlist
 * changes nothing here.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.common.domain.model.search.Tag

internal val stocksBrowserScreenLambda9: (@Composable () -> Unit) = @Composable {
    // Country tags use the same code for id and value, for example "NL" for both.
    val countries = remember {
        mutableStateOf(
            listOf(
                Tag(
                    id = "NL",
                    name = "bla",
                    value = "NL"
                ),
                Tag(
                    id = "DE",
                    name = "bla",
                    value = "DE"
                ),
                Tag(
                    id = "US",
                    name = "bla",
                    value = "US"
                )
            )
        )
    }

    // Unlike the countries, a category's id and value can differ: the id "Tech" carries the value
    // "Technology", so the two fields are not interchangeable.
    val categories = remember {
        mutableStateOf(
            listOf(
                Tag(
                    id = "Tech",
                    name = "bla",
                    value = "Technology"
                ),
                Tag(
                    id = "Medical",
                    name = "bla",
                    value = "Medical"
                ),
                Tag(
                    id = "Oil",
                    name = "bla",
                    value = "Oil"
                ),
                Tag(
                    id = "Travel",
                    name = "bla",
                    value = "Travel"
                )
            )
        )
    }

    // Both assets have a null imageUrl and a null description, so whatever renders them handles
    // the case with no image and no description.
    val popularAssets = remember {
        mutableStateOf(
            listOf(
                AssetItem(
                    isinCode = "1",
                    imageUrl = null,
                    name = "Popular 1",
                    description = null,
                    value = "Value",
                    performance = "Performance"
                ),
                AssetItem(
                    isinCode = "2",
                    imageUrl = null,
                    name = "Popular 2",
                    description = null,
                    value = "Value",
                    performance = "Performance"
                )
            )
        )
    }

    StocksBrowserContent(
        countries = countries,
        categories = categories,
        popularAssets = popularAssets,
        onSelectCountry = {},
        onSelectCategory = {},
        onAssetClick = {},
        onSearchStocksClick = {},
        onWatchlistClick = {}
    )
}
