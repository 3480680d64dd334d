/*
 * Defines the screen that takes an optional query and tag id. Its Content delegates to
 * SearchResultsContent, which gets or creates SearchResultsViewModel with those values and passes
 * the screen and view model to the SearchResultsScreen composable.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.MutableCreationExtras
import cafe.adriel.voyager.hilt.componentActivity
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen

class SearchResultsScreen(val query: String? = null, val tagId: String? = null) : UniqueScreen() {
    @Composable
    override fun Content() {
        SearchResultsContent(this)
    }
}

/**
 * The screen's view model, made by the hosting activity's factory in the screen's store, with the
 * query and the tag id as its default arguments.
 */
@Composable
internal fun SearchResultsContent(screen: SearchResultsScreen) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    // The key is a constant, so the view model lookup runs once for this composition slot and is
    // not repeated when the screen changes.
    val viewModel = remember(SearchResultsViewModel::class.java) {
        // Copying the owner's extras keeps the added arguments out of the owner's own extras. The
        // cast throws if the owner lacks a default factory.
        val extras = MutableCreationExtras((owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras)
        extras[DEFAULT_ARGS_KEY] = bundleOf(
            SearchResultsActivity.ARG_QUERY to screen.query,
            SearchResultsActivity.ARG_TAG_ID to screen.tagId,
        )
        val factory = context.componentActivity().defaultViewModelProviderFactory
        // If the store already holds this view model, that instance is returned and the new extras
        // are ignored.
        ViewModelProvider((owner as ViewModelStoreOwner).viewModelStore, factory, extras)[SearchResultsViewModel::class.java]
    }
    SearchResultsScreen(screen = screen, viewModel = viewModel)
}
