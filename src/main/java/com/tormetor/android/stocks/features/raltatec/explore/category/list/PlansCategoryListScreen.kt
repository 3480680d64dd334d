/*
 * Shows the thematic plan categories held in a view model's state flow: a centered loader while
 * the state is the default instance, a lazy list of cards once it is `Loaded`, and nothing for any
 * other state. `Content` gathers the context, navigator and Hilt view model and decides where a
 * click leads, while the internal composable only reads state and forwards clicks.
 * `PlansCategories` lays out the cards and `PlansCategory` draws one card. Because navigation is
 * passed in as lambdas, the internal composable can be driven with any view model instance and
 * click handlers.
 */
package com.tormetor.android.stocks.features.raltatec.explore.category.list

import com.tormetor.android.stocks.features.all.assetlist.AssetListActivity
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.getDisabledColor
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.raltatec.category.ThematicPlansCategory
import com.tormetor.android.stocks.features.raltatec.explore.category.details.PlansCategoryDetailsScreen
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

/**
 * Displays a list of plan categories for the user to explore.
 * Allows the user to press on a category item to see a more detailed view of the selected category.
 */
class PlansCategoryListScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        // `currentOrThrow` throws if the screen is composed outside a Voyager navigator, so this
        // screen must always be shown through one.
        val navigator = LocalNavigator.currentOrThrow
        // The view model comes from Hilt through Voyager's `getViewModel`, so this screen does not
        // construct it.
        val viewModel = getViewModel<PlansCategoryListViewModel>()

        PlansCategoryListScreen(
            onCategoryClick = { clickedCategory ->
                // A category with a single plan opens that plan directly
                if (clickedCategory.plans.size == 1) {
                    // Only an exact count of one plan takes this branch, so `first()` is never
                    // called on an empty list. For example, plans [A] starts the asset list for
                    // A's slug, while zero plans or plans [A, B] both go to the details screen.
                    context.startActivity(
                        AssetListActivity.createIntent(context, clickedCategory.plans.first().planSlug)
                    )
                } else {
                    // The whole category object is handed to the details screen, so that screen
                    // does not need to load it again.
                    navigator.push(PlansCategoryDetailsScreen(clickedCategory))
                }
            },
            onBackClick = navigator::pop,
            viewModel = viewModel
        )
    }

    @Composable
    internal fun PlansCategoryListScreen(
        onCategoryClick: (ThematicPlansCategory) -> Unit,
        onBackClick: () -> Unit,
        viewModel: PlansCategoryListViewModel
    ) {
        NavigationIconTopAppBar(
            navigationIcon = {
                TopAppBarIcon(
                    onIconClick = onBackClick, iconId = R.drawable.ic_back_arrow
                )
            }
        ) { padding ->
            when (val state = viewModel.state.collectAsState().value) {
                is Loaded -> PlansCategories(
                    categories = state.categories,
                    onCategoryClick = onCategoryClick,
                    modifier = Modifier.padding(padding)
                )
                // This branch matches by equality against the single default instance, not by
                // type, so only that exact object shows the loader.
                PlansCategoryListDefault.INSTANCE -> Box(modifier = Modifier.padding(padding).fillMaxSize()) {
                    LoadingBar(modifier = Modifier.align(Alignment.Center))
                }
                else -> Unit
            }
        }
    }

    @Composable
    private fun PlansCategories(
        categories: List<ThematicPlansCategory>,
        onCategoryClick: (ThematicPlansCategory) -> Unit,
        modifier: Modifier = Modifier
    ) {
        val isEmpty by remember { derivedStateOf { categories.isEmpty() } }
        LazyColumn(
            contentPadding = PaddingValues(horizontal = Dimens.spacingLarge),
            modifier = modifier
        ) {
            // The leading spacer supplies the top gap, because each card only adds padding below
            // itself.
            item { Spacer(modifier = Modifier.height(Dimens.spacingMedium)) }
            if (isEmpty.not()) {
                // Titles are used as item keys, so they must be unique within the list, because
                // `LazyColumn` rejects duplicate keys. The keys also let each card's state follow
                // its category when the list changes.
                items(categories, { category -> category.title }) { category ->
                    PlansCategory(
                        category = category,
                        onClick = { onCategoryClick(category) },
                        modifier = Modifier.padding(bottom = Dimens.spacingMedium)
                    )
                }
            } else {
                item { Text("") }
            }
        }
    }

    /**
     * The `Card` overload that takes `onClick` is marked experimental in Material, so this opt-in
     * is needed for the call to compile.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun PlansCategory(
        category: ThematicPlansCategory, onClick: () -> Unit, modifier: Modifier = Modifier
    ) {
        Card(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(Dimens.cornerRadius),
            backgroundColor = MaterialTheme.colors.getDisabledColor(),
            border = BorderStroke(1.dp, MaterialTheme.colors.getSecondaryTextColor())
        ) {
            // The inner padding keeps both texts off the card's border and rounded corners.
            Column(modifier = Modifier.padding(Dimens.spacingMedium)) {
                Text(
                    text = category.title,
                    style = boldTextStyle(16, 0, 0L, 6)
                )
                // A small gap separates the bold title from the regular-weight subtitle below it.
                Spacer(modifier = Modifier.height(Dimens.spacingSmall))
                Text(
                    text = category.subtitle,
                    style = regularTextStyle(14, 0, 0L, 6)
                )
            }
        }
    }

}
